package ai.ling.luka.app.rx

import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * An observer of a single result (or of each value of a stream) given as two functions
 */
class ResultObserver<T : Any>(
    private val success: (T) -> Unit = {},
    private val failed: (Throwable) -> Unit = {}
) : SingleObserver<T>, Observer<T> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(t: T) = success(t)

    override fun onNext(t: T) = success(t)

    override fun onComplete() {}

    override fun onError(e: Throwable) = failed(e)
}
