/*
 * Shows the first loaded picture book for a uuid on the view, and passes save requests straight to
 * the repository.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.repo.UserGenerateDalteNixRepo
import ai.ling.luka.app.presenter.contract.GeneratedBookView
import ai.ling.luka.app.rx.CallbackObserver
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

class UserGenerateDalteNixImageListPresent(view: GeneratedBookView) : BasePresenter {

    var view: GeneratedBookView = view
        private set
    private val disposables = CompositeDisposable()

    fun savePicture(book: UserGenerateDalteNix): Flowable<Unit> {
        return UserGenerateDalteNixRepo.instance.saveUserGenerateDalteNix(book)
    }

    /**
     * Only the first book of the emitted list is shown, an empty list shows nothing, and the empty
     * handler discards errors.
     */
    private val picturesObserver = CallbackObserver<List<UserGenerateDalteNix>>(dataHandler = { books ->
        books.firstOrNull()?.let {
            view.showGeneratedBook(it)
        }
    }, errorHandler = {

    })

    /**
     * Takes only the first emission whose isLoaded is true and then completes, so later changes
     * are not shown.
     */
    fun loadPictures(bookUuid: String) {
        UserGenerateDalteNixRepo.instance.getUserGeneratePictureBooksByUuid(
            bookUuid
        ).filter { it.isLoaded }.firstElement().toObservable().subscribe(picturesObserver)
    }

    /**
     * onDestroy can dispose picturesObserver only if it was added here, because clearing the
     * composite disposes only what it holds.
     */
    override fun subscribe() {
        disposables.add(picturesObserver)
    }

    fun onDestroy() {
        disposables.clear()
    }

}
