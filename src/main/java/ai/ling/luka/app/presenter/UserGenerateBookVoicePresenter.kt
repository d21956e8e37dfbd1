/*
 * Drives a user-generated book screen by watching the book and voice records for a book id and
 * pushing them to the view. It also downloads the book's image zip and voice zip through the OSS
 * presenter and forwards progress, success and failure. Started downloads are kept in
 * downloadTasks so they can be stopped or cancelled. onDestroy releases the subscription, the
 * repository and the downloads, then drops the view so later callbacks do nothing.
 */
package ai.ling.luka.app.presenter

import ai.ling.lib.download.task.DownloadTask2
import ai.ling.lib.download.task.DownloadTaskManager
import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.common.zipExtension
import ai.ling.luka.app.db.UserGenerateDalteNixDao
import ai.ling.luka.app.extension.md5
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.repo.UserGenerateContentRepo
import ai.ling.luka.app.presenter.contract.FailureCallback
import ai.ling.luka.app.presenter.contract.UserGenerateView
import ai.ling.lib.skel.extension.Logger2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.realm.RealmResults
import java.io.File

class UserGenerateBookVoicePresenter(view: UserGenerateView?, private val ossPresenter: OssPresenter) : BasePresenter {

    /**
     * Set to null by onDestroy; every callback goes through view?., so events arriving after that
     * are ignored.
     */
    var view: UserGenerateView? = view
        private set
    private val contentRepoLazy = lazy { UserGenerateContentRepo() }
    private val contentRepo by contentRepoLazy
    private var disposable: Disposable? = null

    private var resultsConsumer: Consumer<RealmResults<UserGenerateDalteNix>> = Consumer { results ->
        onResultsChanged(results)
    }

    /**
     * Only the first record is shown, and an empty result set is ignored; copyFromRealm hands the
     * view an unmanaged copy that does not depend on the Realm.
     */
    private fun onResultsChanged(results: RealmResults<UserGenerateDalteNix>) {
        if (!results.isEmpty()) {
            val book = results.firstOrNull()
            if (book != null) {
                view?.showBookGenerated(UserGenerateDalteNixDao.instance.realm.copyFromRealm(book))
            }
        }
    }

    /**
     * Every download this presenter starts; cancelDownloads empties it, while onDestroy cancels
     * its tasks by id without emptying it.
     */
    private val downloadTasks = mutableListOf<DownloadTask2>()
    override fun subscribe() {
    }

    fun cancelDownloads() {
        downloadTasks.forEach {
            it.stop()
        }
        downloadTasks.clear()
    }

    fun downloadBookImages(userGenerateBook: UserGenerateDalteNix) {
        val file: File? = view?.createBookFile(userGenerateBook)
        // The image zip is saved beside the view's book file, with zipExtension appended to that
        // file's path.
        val target = File("${file?.absolutePath}.$zipExtension")
        Logger2.info("download image zip from: ${userGenerateBook.imageZipUrl}")
        // Progress is a whole percent, so 512 of 2048 bytes gives 512 * 100 / 2048 = 25; a failure
        // here only informs the view and leaves other downloads running.
        val downloadTask = ossPresenter.downloadFromOss(userGenerateBook.imageZipUrl, target,
                object : FailureCallback {
                    override fun onSuccess() {
                        view?.showVoiceZipSaved(target)
                    }

                    override fun onFailed(exception: Throwable) {
                        view?.showGenerateFailed()
                    }

                }) { current, total ->
            view?.updateGenerateProgress((current * 100 / total).toInt())
        }
        downloadTasks.add(downloadTask)
    }

    fun downloadBookVoice(voice: UserGenerateBookVoice) {
        val file: File? = view?.createVoiceFile(voice)
        val target = File(file, voice.zipMd5 + ".zip")
        // A tracked task whose id equals the md5 of this URL counts as already running, so the
        // view is told generation started and no second task is added.
        if (downloadTasks.any { it.taskId() == voice.downloadUrl.md5() }) {
            view?.showGenerateStart()
            return
        }
        Logger2.info("download voice zip from: ${voice.downloadUrl}")
        val downloadTask = ossPresenter.downloadFromOss(voice.downloadUrl, target,
                object : FailureCallback {
                    override fun onSuccess() {
                        view?.showBookZipSaved(target)
                    }

                    override fun onFailed(exception: Throwable) {
                        // Unlike an image failure, a voice failure stops and forgets every tracked
                        // download before reporting.
                        cancelDownloads()
                        view?.showGenerateFailed()
                    }
                }) { current, total ->
            view?.updateGenerateProgress((current * 100 / total).toInt())
        }
        downloadTasks.add(downloadTask)
    }

    fun loadBookVoice(bookId: String) {
        contentRepo.observeUserGenerateBookVoice(bookId) {
            view?.showVoiceGenerated(it)
        }
    }

    fun loadDalteNix(bookId: String) {
        // Each call replaces the stored disposable, and resultsConsumer passes every emitted
        // result set to onResultsChanged.
        disposable = UserGenerateDalteNixDao.instance.observeBooksById(bookId).subscribeOn(AndroidSchedulers.mainThread()).subscribe(resultsConsumer)
    }

    fun onDestroy() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // Touching contentRepo here creates the repository if nothing used it before, then closes
        // it.
        contentRepo.close()
        downloadTasks.forEach {
            DownloadTaskManager.instance.cancel(it.taskId())
        }
        view = null
    }

}
