/*
 * Confirms a user-generated book cover and fetches the matching picture book groups in three
 * asynchronous steps. confirmBook asks for STS credentials, and the STS handler turns them into an
 * OssEntity and starts ossPresenter.downloadFileAsync into the view's download directory.
 * CoverUploadCallback then queries groups by cover path, and that result reaches the view through
 * the UPLOAD_COVER_CV_INFERENCE handler. Every step answers over EventBus, so subscribe must run
 * before confirmBook, and a failure at any step ends at view.showError.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.UserGenerateBookSts
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.repo.UserGenerateDalteNixCoverRepo
import ai.ling.luka.app.model.repo.UserGenerateDalteNixRepo
import ai.ling.luka.app.presenter.contract.FailureCallback
import ai.ling.luka.app.presenter.contract.DalteNixDownloadView
import ai.ling.luka.app.presenter.contract.UserGenerateBaseContract
import ai.ling.osslibrary.entity.OssEntity
import ai.ling.lib.skel.extension.Logger2
import java.io.File
import org.greenrobot.eventbus.ThreadMode

class DalteNixCoverPresenter(
    private val view: DalteNixDownloadView, private val ossPresenter: OssPresenter
) : UserGenerateBaseContract {

    /**
     * Registers itself with the view at construction, so the view holds this presenter as soon as
     * it is built.
     */
    init {
        this.view.setPresenter(this)
    }


    /**
     * Lets CoverUploadCallback, a nested class without access to the outer instance, reach the
     * view.
     */
    fun getView() = view

    fun saveBook(book: UserGenerateDalteNix) =
        UserGenerateDalteNixRepo.saveUserGenerateDalteNix(book)

    override fun subscribe() {
        registerEventBus()
    }

    fun onDestroy() {
        unregisterEventBus()
    }

    /**
     * 确认封面：获取用户生成书籍的Sts，由此上传封面并查询绘本
     */
    fun confirmBook() {
        UserGenerateDalteNixCoverRepo.getUserGenerateBookSts(EventType.GET_USER_GENERATE_BOOK_COVER_STS)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getCheckDalteNixGroupsByCoverPathResult(result: ResponseEvent<List<DalteNixGroup>>) {
        if (result.eventType != EventType.UPLOAD_COVER_CV_INFERENCE) {
            return
        }

        result.error?.let {
            view.showError(it.message ?: "")
        } ?: run {

            // The cast expects data to be non-null whenever error is null.
            view.showPictureBooks(result.data as MutableList<DalteNixGroup>)
        }
    }


    /**
     * [EventType.GET_USER_GENERATE_BOOK_COVER_STS]
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getUserGenerateBookCoverStsResult(result: ResponseEvent<UserGenerateBookSts>) {
        if (result.eventType != EventType.GET_USER_GENERATE_BOOK_COVER_STS) {
            return
        }

        result.error?.let {
            view.showError(it.message ?: "")

            Logger2.log("getUserGenerateBookCoverSts failed: ${result.error?.message ?: ""}")
        } ?: run {
            val userGenerateDalteNixSts = result.data as UserGenerateBookSts
            // The same directory object goes to the download and to the callback, whose onSuccess
            // uses its name.
            val targetDir = view.getDownloadDir()
            ossPresenter.downloadFileAsync(
                targetDir, OssEntity(
                    userGenerateDalteNixSts.accessKeySecret,
                    userGenerateDalteNixSts.accessKeyId,
                    userGenerateDalteNixSts.expiration,
                    userGenerateDalteNixSts.securityToken,
                    userGenerateDalteNixSts.endpoint,
                    userGenerateDalteNixSts.bucket,
                    userGenerateDalteNixSts.bookCoverUrl,
                    ""
                ), CoverUploadCallback(userGenerateDalteNixSts, targetDir, this, result)
            )
        }
    }

    /**
     * Carries the STS and the target directory from the STS handler into the OSS callback; as a
     * nested class rather than an inner one, it is handed the presenter explicitly.
     */
    class CoverUploadCallback(
        private val userGenerateDalteNixSts: UserGenerateBookSts,
        private val targetDir: File,
        private val dalteNixDownloadPresenter: DalteNixCoverPresenter,
        private val result: ResponseEvent<UserGenerateBookSts>
    ) : FailureCallback {

        override fun onSuccess() {
            // The path is plain concatenation with no separator added: a bookCoverUrl of "covers/"
            // and a directory named "b1" give "covers/b1".
            UserGenerateDalteNixCoverRepo.getCheckDalteNixGroupsByCoverPath(
                userGenerateDalteNixSts.bookCoverUrl + this.targetDir.name
            )
        }

        override fun onFailed(exception: Throwable) {
            // This shows the download exception's message and prints its stack trace.
            dalteNixDownloadPresenter.getView()
                .showError(exception.message ?: "")
            exception.printStackTrace()
        }
    }
}
