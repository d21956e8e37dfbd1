/*
 * Adapts an RxJava Observer to two plain callbacks, and both do nothing by default. Each item goes
 * to dataHandler. Each failure is first mapped to an ErrorEntity with a negative code and a
 * message, then goes to errorHandler. dispose() only sets a local flag, after which onNext and
 * onError ignore further events.
 */
package ai.ling.luka.app.rx

import ai.ling.luka.app.repo.ErrorEntity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.EOFException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLPeerUnverifiedException
import retrofit2.HttpException

open class CallbackObserver<T>(
    private val dataHandler: (T) -> Unit = {},
    private val errorHandler: (ErrorEntity) -> Unit = {}
) : Observer<T>, Disposable {
    // Set only by dispose() and never reset, so once disposed this observer stays silent for good.
    private var disposed = false

    private val offlineMessage = "网络已断开，请检查设置"
    private val timeoutMessage = "网络连接超时，请稍后重试"
    private val serverErrorMessage = "服务端异常"
    private val untrustedServerMessage = "正在访问不安全的服务器"

    override fun onSubscribe(d: Disposable) {
        // no-op
    }

    override fun dispose() {
        disposed = true
    }

    override fun isDisposed(): Boolean {
        return disposed
    }

    override fun onComplete() {
        // no-op
    }

    override fun onNext(value: T & Any) {
        if (disposed) {
            return
        }
        dataHandler(value)
    }

    override fun onError(e: Throwable) {
        if (disposed) {
            return
        }

        // Branch order matters. SSLPeerUnverifiedException is a subclass of SSLException, and it,
        // UnknownHostException and SocketTimeoutException are all IOExceptions, so they must be
        // matched before the general IOException branch. An IOException whose cause is
        // EOFException counts as offline (-1001). Any other IOException, or any unmatched
        // throwable, gets -1000 with its message, or "" when it has none. Example: a socket
        // timeout gives -1002 with the timeout message.
        val errorEntity = when (e) {
            is UnknownHostException ->
                // 网络没连接
                ErrorEntity(-1001, offlineMessage)
            is SSLPeerUnverifiedException ->
                // 证书校验失败
                ErrorEntity(-1004, untrustedServerMessage)
            is SSLException ->
                // SSL 异常按网络问题处理
                ErrorEntity(-1001, timeoutMessage)
            is SocketTimeoutException ->
                // 超时
                ErrorEntity(-1002, timeoutMessage)
            is HttpException ->
                // 服务端异常返回的错误
                ErrorEntity(-1003, serverErrorMessage)
            is IOException -> when (e.cause) {
                // 网络问题
                is EOFException ->
                    ErrorEntity(-1001, offlineMessage)
                else ->
                    ErrorEntity(-1000, e.message ?: "")
            }
            is ErrorEntity ->
                // 服务端返回的错误
                ErrorEntity(e.errCode, e.message)
            else ->
                ErrorEntity(-1000, e.message ?: "")
        }
        errorHandler(errorEntity)
    }
}
