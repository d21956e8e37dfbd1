/*
 * Uploads a user-made book's three local files (content JSON, image zip and cover JPG) to OSS,
 * then records the result in Realm and on the server. startUpload only asks for upload
 * credentials. The GET_USER_GENERATE_BOOK_IMAGE_STS reply picks the files whose MD5 differs from
 * the stored book and uploads renamed copies in parallel. Each success writes its MD5 into the
 * Realm book, and the shared atomic counter tells the last success to send the book info to the
 * server. The UPDATE_USER_GENERATE_BOOK_INFO_MD5 reply then completes the view or, for a cancelled
 * session, first deletes the uploaded voice. Every result arrives through EventBus handlers, so
 * subscribe has to be called before startUpload.
 */
package ai.ling.luka.app.presenter

import com.alibaba.sdk.android.oss.model.PutObjectResult
import org.greenrobot.eventbus.Subscribe
import ai.ling.lib.skel.extension.totalSize
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.common.getFileMd5
import ai.ling.luka.app.common.jpgExtension
import ai.ling.luka.app.common.jsonExtension
import ai.ling.luka.app.common.zipExtension
import ai.ling.luka.app.db.UserGenerateDalteNixDao
import ai.ling.luka.app.extension.deleteLocalVoiceDir
import ai.ling.luka.app.extension.deleteVoiceFinalDir
import ai.ling.luka.app.extension.resetVoiceDownloadInRealm
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.UserGenerateBookSts
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.entity.ui.captureStatusNoInfo
import ai.ling.luka.app.model.entity.ui.captureStatusNoRecord
import ai.ling.luka.app.model.entity.ui.captureStatusStudying
import ai.ling.luka.app.model.repo.UserGenerateContentRepo
import ai.ling.luka.app.model.repo.UserGenerateDalteNixCoverRepo
import ai.ling.luka.app.model.repo.UserGenerateDalteNixRepo
import ai.ling.luka.app.presenter.contract.DownloadProgressView
import ai.ling.luka.app.presenter.contract.FailureCallback
import ai.ling.luka.app.presenter.contract.SyncView
import ai.ling.osslibrary.entity.OssEntity
import ai.ling.lib.skel.extension.Logger2
import analytics.AnalysisManager
import app.convert.UserGenerateBookMapper
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class UserGenerateDalteNixImagePresenter(
    val view: DownloadProgressView,
    private val ossPresenter: OssPresenter
) :
    SyncView {
    // Upload callbacks run on the OSS SDK's worker threads, several at once
    private val finishedUploadCount = AtomicInteger(0)
    /**
     * Book loaded from Realm when the credentials arrive; its stored MD5 values decide which files
     * count as unchanged and need no upload.
     */
    private var currentBook: UserGenerateDalteNix? = null

    // 当前任务。 用于取消操作
    private val uploadTasks = arrayListOf<OSSAsyncTask<PutObjectResult>>()

    init {
        // Hands this presenter to the view as soon as it is built, so the view can drive
        // startUpload and cancelUpload.
        view.setPresenter(this)
    }

    /**
     * 更新本地文件对应的md5 或 封面路径，分别对应 文件名， 字段如下： contentJson 对应 md5值 ， zip 对应 imageZipMd5 值，封面对应封面名称
     */
    private fun updateBookFileRecords(bookUuid: String, files: List<File>) {
        // The book is looked up by uuid through the DAO, but the edits go through one transaction
        // on the DAO's own Realm instance.
        val realm = UserGenerateDalteNixDao
        val book = realm.findBooksByUuid(bookUuid).firstOrNull()
        val realmInner = realm.realm
        // The transaction is opened and committed even when no book is found, so the Realm
        // instance is closed on every path.
        realmInner.beginTransaction()
        if (book != null) {
            // The extension picks the field to set. For a.json its MD5 goes to contentJsonMd5, and
            // for a cover it becomes "<md5>.jpg", the same name as the uploaded copy. Files with
            // any other extension are ignored.
            files.forEach { file ->
                when (file.extension) {
                    jsonExtension -> {
                        book.contentJsonMd5 = getFileMd5(file)
                    }

                    zipExtension -> {
                        book.imageZipMd5 = getFileMd5(file)
                    }

                    jpgExtension -> {
                        book.coverName = "${getFileMd5(file)}.$jpgExtension"
                    }
                }
            }
        }
        realmInner.commitTransaction()
        realmInner.close()
    }

    override fun cancelUpload() {
        // Resets the counter so that a later run starts counting successes from zero, then cancels
        // and forgets every running task while holding the lock.
        finishedUploadCount.set(0)
        synchronized(uploadTasks) {
            uploadTasks.forEach {
                it.cancel()
            }
            uploadTasks.clear()
        }
    }

    /**
     * 删除语音返回处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteUserGenerateVoiceResult(deleteResult: ResponseEvent<Boolean>) {
        // EventBus matches subscribers on the raw ResponseEvent class, so each handler here sees
        // every ResponseEvent and keeps only its own eventType.
        if (deleteResult.eventType != EventType.DELETE_USER_GENERATE_BOOK_VOICE) return
        // This is reached after a cancelled session's voice was deleted; it removes the hint shown
        // before that deletion began.
        view.hideHint()
        // 完成操作
        view.onDownloadComplete()
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getUserGenerateBookStsResult(result: ResponseEvent<UserGenerateBookSts>) {
        if (result.eventType != EventType.GET_USER_GENERATE_BOOK_IMAGE_STS)
            return
        if (result.error == null) {
            val data = result.data as UserGenerateBookSts
            // The view's download path serves as the book uuid for this Realm lookup, here and in
            // every callback below.
            currentBook = UserGenerateDalteNixDao.findBooksByUuid(view.getDownloadPath())
                .firstOrNull()
            val list = view.getDownloadFiles()
            // Goes on only with exactly three files; any other count returns without telling the
            // view anything.
            if (list.isEmpty() || list.size != 3) return

            var uploadedSize = 0L
            var totalUploadSize = 0L

            val allChangedFiles = arrayListOf<File>()
            val realUploadingFiles = arrayListOf<File>()
            list.forEach {
                val md5 = getFileMd5(it)
                val coverWithoutExtension = currentBook?.coverUrl?.removeSuffix(".$jpgExtension")
                // A file counts as changed only when its MD5 matches none of the three stored
                // values. An edited JSON gets a new MD5 and is uploaded, while an untouched zip
                // whose MD5 equals imageZipMd5 is skipped. With no stored book, every file is
                // uploaded.
                if (md5 != currentBook?.contentJsonMd5 && md5 != currentBook?.imageZipMd5 && md5 != coverWithoutExtension) {
                    allChangedFiles.add(it)
                }
            }

            allChangedFiles.forEach {
                realUploadingFiles.add(it)
                // The denominator for progress, e.g. a 200 KB JSON plus a 3 MB zip gives about 3.2
                // MB.
                totalUploadSize += it.length()
            }

            finishedUploadCount.set(0)
            // When nothing changed, it shows full progress and completes at once, with no server
            // update.
            if (realUploadingFiles.isEmpty()) {
                view.showProgress(100, 100)
                view.onDownloadComplete()
                return
            }

            realUploadingFiles.forEach {
                Logger2.debug("uploading file: ${it.absolutePath}")
                var temptSize = 0L
                var url: String = ""
                // The JSON and the JPG each have their own target URL, and any other extension
                // (the zip) goes to the images zip URL.
                when (it.extension) {
                    jsonExtension -> {
                        url = data.contentJsonDownloadUrl
                    }
                    jpgExtension -> {
                        url = data.bookCoverUrl
                    }
                    else -> {
                        url = data.imagesZipDownloadUrl
                    }
                }
                // The upload sends a copy named after the content's MD5 next to the original, e.g.
                // "<md5>.zip". Kotlin's copyTo throws if that name already exists.
                val uploadFile = File(it.parent, "${getFileMd5(it)}.${it.extension}")
                it.copyTo(uploadFile)
                val uploadTask = ossPresenter.downloadFileAsync(uploadFile, OssEntity(
                    data.accessKeySecret,
                    data.accessKeyId,
                    data.expiration,
                    data.securityToken,
                    data.endpoint,
                    data.bucket,
                    url,
                    "",
                ), object : FailureCallback {
                    // Runs on an upload thread. The MD5 is written to Realm first, so the final
                    // server update reads the new value.
                    override fun onSuccess() {
                        // 上传成功后修改本地records 文件md5
                        updateBookFileRecords(view.getDownloadPath(), listOf(it))
                        uploadFile.delete()
                        // Only the zip is tracked in analytics and then deleted locally; the
                        // original JSON and JPG stay on disk.
                        if (it.extension == zipExtension) {
                            val storedBook =
                                UserGenerateDalteNixDao.findBooksByUuid(view.getDownloadPath())
                                    .firstOrNull()

                            with(AnalysisManager) {
                                track(AnalysisEventPool2.DalteNixRecordUploadImages,
                                    contentIdKey to (storedBook?.bookUuid ?: ""),
                                    childIdKey to (storedBook?.pictures?.size ?: 0),
                                    albumTypeKey to true,
                                    reportDayKey to it.totalSize()
                                )
                            }
                            it.delete()
                        }
                        // Only the callback whose increment reaches the upload count goes on, e.g.
                        // with two uploads the second success sees 2.
                        if (finishedUploadCount.incrementAndGet() == realUploadingFiles.size) {
                            view.showProgress(100, 100)
                            if (realUploadingFiles.isNotEmpty()) {
                                val db = UserGenerateDalteNixDao
                                val realmBook =
                                    db.findBooksByUuid(view.getDownloadPath()).firstOrNull()
                                realmBook?.let {
                                    // A book with a server id gets its info sent to the server,
                                    // and completion then comes from
                                    // getupdateUserGenerateDalteNixInfoResult. A book without one
                                    // is marked captureStatusNoInfo and completed here.
                                    if (realmBook.bookId.isNullOrBlank().not()) {
                                        val updatedBook = UserGenerateDalteNix(realmBook.bookUuid).apply {
                                            bookName = realmBook.bookName ?: ""
                                            isbn = realmBook.isbn
                                            pressName = realmBook.pressName ?: ""
                                            coverName = realmBook.coverName
                                            imageZipMd5 = realmBook.imageZipMd5
                                            contentJsonMd5 = realmBook.contentJsonMd5
                                            bookId = realmBook.bookId
                                            // A session the user cancelled is stored as not
                                            // recorded; otherwise the book moves on to studying.
                                            this.captureStatus = if (view.isCancelled()) {
                                                captureStatusNoRecord
                                            } else {
                                                captureStatusStudying
                                            }
                                        }
                                        UserGenerateDalteNixRepo.updateUserGenerateDalteNixInfo(
                                            realmBook.bookId ?: "", updatedBook,
                                            EventType.UPDATE_USER_GENERATE_BOOK_INFO_MD5
                                        )
                                        // copyFromRealm gives a detached copy, so the voice can be
                                        // set without a transaction before addOrUpdateBook writes
                                        // it back; use closes the instance.
                                        db.realm.use { realm ->
                                            val copy = realm.copyFromRealm(realmBook)
                                            copy.userGenerateBookVoice =
                                                UserGenerateBookMapper.toBookVoice(copy)
                                            db.addOrUpdateBook(copy).subscribe {
                                                Logger2.info("update db voice finished")
                                            }
                                        }
                                    } else {
                                        val realmInner = db.realm
                                        realmInner.beginTransaction()
                                        realmBook.captureStatus = captureStatusNoInfo
                                        realmInner.commitTransaction()
                                        realmInner.close()

                                        view.onDownloadComplete()
                                    }
                                }
                            }
                        }
                    }

                    override fun onFailed(exception: Throwable) {
                        uploadFile.delete()
                        synchronized(uploadTasks) {
                            // One failed upload cancels every other running upload, so the batch
                            // stops as a whole.
                            uploadTasks.forEach { task -> task.cancel() }
                            uploadTasks.clear()
                        }
                        if (it.extension == zipExtension) {
                            val storedBook =
                                UserGenerateDalteNixDao.findBooksByUuid(view.getDownloadPath())
                                    .firstOrNull()

                            with(AnalysisManager) {
                                track(AnalysisEventPool2.DalteNixRecordUploadImages,
                                    contentIdKey to (storedBook?.bookUuid ?: ""),
                                    childIdKey to (storedBook?.pictures?.size ?: 0),
                                    albumTypeKey to false,
                                    reportDayKey to it.totalSize(),
                                    resultKey to (exception.message ?: "")
                                )
                            }
                            it.delete()
                        }
                        // The error is shown with an empty message whatever the exception was.
                        this@UserGenerateDalteNixImagePresenter.view.showError("")
                    }
                }, { current, total ->
                    synchronized(realUploadingFiles) {
                        uploadedSize += (current - temptSize)
                        temptSize = if (current == total) 0 else current
                        // The bar is held at 98% of the total, so only the last success, which
                        // sets 100/100, shows it full.
                        if (uploadedSize.toDouble() >= totalUploadSize * 0.98) {
                            uploadedSize = (totalUploadSize * 0.98).toLong()
                        }
                        view.showProgress(uploadedSize, totalUploadSize)
                    }
                })
                // Only tasks that were actually returned are stored for cancelling.
                uploadTask?.let { synchronized(uploadTasks) { uploadTasks.add(uploadTask) } }
            }

        } else {
            val message = result.error?.message ?: ""
            // When the credential request fails, nothing is uploaded; the view gets the error
            // message.
            view.showError(message)
            Logger2.info("getUserGenerateBookSts failed: $message")
        }
    }

    /**
     * 真正完成的的动作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getupdateUserGenerateDalteNixInfoResult(result: ResponseEvent<UserGenerateDalteNix>) {
        if (result.eventType != EventType.UPDATE_USER_GENERATE_BOOK_INFO_MD5)
            return
        result.error?.let {
            view.showError(it.message ?: "")
        } ?: run {
            val book = result.data
            val voice = book?.userGenerateBookVoice
            // let runs even when voiceId is null, so a book with no voice goes to the else branch
            // and completes.
            voice?.voiceId.let {
                // A cancelled session with an uploaded voice deletes that voice on the server and
                // locally. Completion then comes from deleteUserGenerateVoiceResult. With no voice
                // id, it completes at once.
                if (it.isNullOrBlank().not() && view.isCancelled()) {
                    view.showHint("")
                    // 当前是用户取消上传所带的语音任务，需要删除已上传的语音，自定义语音文件夹，语音下载进度信息
                    UserGenerateContentRepo().deleteUserGenerateBookVoice(it!!)
                    book?.userGenerateBookVoice?.let { bookVoice -> deleteVoiceFinalDir(bookVoice) }
                    book?.userGenerateBookVoice?.let { bookVoice -> deleteLocalVoiceDir(bookVoice) }
                    book?.userGenerateBookVoice?.let { bookVoice -> resetVoiceDownloadInRealm(bookVoice) }
                } else {
                    // 完成回调在这
                    view.onDownloadComplete()
                }
            }
        }
    }

    override fun startUpload() {
        // Only the credentials are requested here; the uploads start when
        // getUserGenerateBookStsResult receives the reply.
        val repo = UserGenerateDalteNixCoverRepo
        // 获取图片zip、json 及封面上传的 sts
        repo.getUserGenerateBookSts(EventType.GET_USER_GENERATE_BOOK_IMAGE_STS)
    }
}
