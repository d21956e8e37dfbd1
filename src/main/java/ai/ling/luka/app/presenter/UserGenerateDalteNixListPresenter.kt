/*
 * Keeps a paged, newest-first list of user-generated picture books, deletes, recreates or retrains
 * books, and uploads recorded voices for them. Public methods start requests through the
 * repositories. The results come back as ResponseEvent objects to the @Subscribe handlers on the
 * main thread, and each handler filters on eventType. The handlers share the list, the page
 * cursors, a one-slot pendingVoices queue and a single-thread scheduler. A voice upload runs in
 * three steps: uploadVoice asks for STS credentials, the STS handler zips the recordings and puts
 * them to OSS, and uploadVoiceResult moves the files into place once the server records the voice.
 * unsubscribe cancels uploads and polling and shuts the scheduler down, so an instance cannot be
 * reused afterwards.
 */
package ai.ling.luka.app.presenter

import ai.ling.lib.skel.extension.createDirectories
import ai.ling.lib.skel.extension.totalSize
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.DalteNixRecordClickActionType
import ai.ling.luka.app.common.getFileMd5
import ai.ling.luka.app.common.moveFile
import ai.ling.luka.app.common.zipFolder
import ai.ling.luka.app.db.UserGenerateDalteNixDao
import ai.ling.luka.app.extension.deleteRecursively
import ai.ling.luka.app.extension.deleteVoice
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getBookKey
import ai.ling.luka.app.extension.getUserDir
import ai.ling.luka.app.extension.getVoiceKey
import ai.ling.luka.app.extension.saveVoices
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoiceSts
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.entity.ui.captureStatusStudying
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.repo.UserGenerateContentRepo
import ai.ling.luka.app.model.repo.UserGenerateDalteNixListRepo
import ai.ling.luka.app.presenter.contract.FailureCallback
import ai.ling.luka.app.presenter.contract.DalteNixListView2
import ai.ling.luka.app.presenter.contract.UserGenerateDalteNixListContract.DeleteUgcDalteNixFrom
import ai.ling.luka.app.presenter.contract.UserGenerateDalteNixListView
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.osslibrary.entity.OssEntity
import ai.ling.lib.skel.extension.Logger2
import analytics.AnalysisManager
import org.greenrobot.eventbus.Subscribe
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectResult
import app.settings.PreferenceStore
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class UserGenerateDalteNixListPresenter(
    view: UserGenerateDalteNixListView?,
    private val ossPresenter: OssPresenter,
) : DalteNixListView2 {
    /**
     * Set to null in unsubscribe. Every view call goes through ?., so results that arrive later
     * update nothing.
     */
    var view: UserGenerateDalteNixListView? = view
        private set
    private val userGenerateContentRepo by lazy { UserGenerateContentRepo() }
    private val deviceConfigChangedPresenter by lazy { RobotCommandPresenter() }
    /**
     * Copy of pageInfo taken before each list request. A failed request restores it, so a retry
     * asks for the same page again.
     */
    private val firstPageInfo = PageInfo()
    private val pageInfo = PageInfo()
    /**
     * Holds the books from every page loaded so far. A first page replaces it and a later page
     * appends to it.
     */
    private val pictureBooks = mutableListOf<UserGenerateDalteNix>()
    /**
     * One thread runs the delayed polling refreshes, so the refresh request is made off the main
     * thread.
     */
    private val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    private var pollingTask: ScheduledFuture<*>? = null
    /**
     * Acts as a one-slot queue. uploadVoice only adds when it is empty, the STS and upload
     * handlers read first(), and both error and success paths clear it.
     */
    val pendingVoices = mutableListOf<UserGenerateBookVoice>()
    /**
     * Upload handles keyed by getVoiceKey, kept so that unsubscribe can cancel the transfers still
     * running.
     */
    private val uploadTasks = mutableMapOf<String, OSSAsyncTask<PutObjectResult>>()

    // Newest books first
    private class UpdatedAtDescComparator : java.util.Comparator<UserGenerateDalteNix> {
        override fun compare(o1: UserGenerateDalteNix?, o2: UserGenerateDalteNix?): Int {
            // Passing o2 before o1 reverses the natural order. Updated times 9 and 5 give
            // compareValues(9, 5) > 0, so the book at 9 comes first. compareValues ranks null
            // lowest, so books without updatedAt end up last.
            return compareValues(o2?.updatedAt, o1?.updatedAt)
        }
    }

    /**
     * Deletes the stored voice first and then the DAO rows for bookUuid. It removes the book
     * directory only when the DAO delete succeeds. The callback runs synchronously with that
     * outcome, so callers can act right after this call returns.
     */
    private fun deleteLocalBookData(userGenerateDalteNix: UserGenerateDalteNix, closer: (Result: Boolean) -> Unit) {
        userGenerateDalteNix.userGenerateBookVoice?.let { deleteVoice(it) }
        val booksDir = File(
            getUserDir(PreferenceStore.instance.getUserId()).absolutePath,
            getBookKey(userGenerateDalteNix)
        )
        userGenerateDalteNix.bookUuid.let {
            val deleteSuccess = UserGenerateDalteNixDao.deleteBooksByUuid(it)
            if (deleteSuccess) {
                if (booksDir.exists()) {
                    deleteRecursively(booksDir)
                }
                closer(true)
            } else {
                Logger2.log("Local data deletion failed")
                closer(false)
            }
        }
    }

    /**
     * Does nothing, and shows no hint, when no local row has this uuid. Otherwise a local-only
     * book is deleted at once, and a server book is deleted remotely. The hint then stays up until
     * the matching result handler hides it.
     */
    private fun deleteUgcDalteNix(bookUuid: String, from: DeleteUgcDalteNixFrom) {
        UserGenerateDalteNixDao.findBooksByUuid(bookUuid)?.firstOrNull()?.let { userGenerateDalteNix ->
            view?.showHint("")
            // Books without a server id only exist locally
            if (userGenerateDalteNix.bookId.isNullOrEmpty()) {
                // No server call is needed here, so the callback settles the result before the
                // hint is hidden below.
                deleteLocalBookData(userGenerateDalteNix) { result ->
                    if (result) {
                        view?.onDalteNixDeleted(from)
                        if (from == DeleteUgcDalteNixFrom.RECREATE_DELETE) {
                            AnalysisManager.track(
                                AnalysisEventPool2.DalteNixRecordAction,
                                AnalysisManager.actionTypeKey to DalteNixRecordClickActionType.TRAIN_MODEL_AGAIN,
                                AnalysisManager.contentIdKey to userGenerateDalteNix.bookUuid
                            )
                        }
                    } else {
                        view?.showDeleteError(getAppString(R.string.delete_book_failed), from)
                    }
                }
                view?.hideHint()
            } else {
                // The event type chosen here routes the server reply: NORMAL_DELETE goes to
                // deleteDalteNixResult, and RECREATE_DELETE goes to recreateUgcDalteNixResult.
                when (from) {
                    DeleteUgcDalteNixFrom.NORMAL_DELETE -> {
                        // bookId is known to be non-empty in this branch, so the empty fallback
                        // only satisfies the type.
                        UserGenerateDalteNixListRepo.deleteUserGenerateBook(userGenerateDalteNix.bookId ?: "", EventType.DELETE_USER_GENERATE_BOOK_LIST)
                    }
                    DeleteUgcDalteNixFrom.RECREATE_DELETE -> {
                        UserGenerateDalteNixListRepo.deleteUserGenerateBook(userGenerateDalteNix.bookId ?: "", EventType.UGC_PICTURE_BOOK_RECREATE)
                    }
                }
            }
        }
    }

    private fun deleteDeviceBook(bookUuid: String) {
        // Queues a refresh of this uuid as a UGCBook on the device through the
        // RobotCommandPresenter, passing false as the second argument.
        deviceConfigChangedPresenter.queueRefreshBook(
            bookUuid,
            false,
            MessengerDefines.DalteNixType.UGCBook,
        )
    }

    /**
     * Counts polling runs. A scheduled refresh fires only while the incremented count stays at or
     * below maxPollCount.
     */
    private var pollCount = 0
    private var maxPollCount = 0
    private val pollDelayMinutes = 2L

    // Schedules a forced list refresh while books are still being trained
    private fun startStatusPolling() {
        // The lambda runs on the scheduler thread and calls back into this presenter through this
        // reference.
        val capturedThis = this
        // One-shot task that fires two minutes later. Further polling happens only if the list
        // result it triggers still has a studying book.
        pollingTask = scheduler.schedule({
            pollCount++
            if (pollCount <= maxPollCount) {
                capturedThis.refreshDalteNixList(true)
            }
        }, pollDelayMinutes, TimeUnit.MINUTES)
    }

    override fun refreshDalteNixList(forceUpdate: Boolean, bookUuid: String) {
        // Snapshot taken before pageInfo can change, so that getDalteNixListResult can roll back
        // on error.
        firstPageInfo.refreshWith(pageInfo)
        // A forced refresh clears the repository's localMerged flag and resets the cursor, so the
        // next result counts as a first page.
        if (forceUpdate) {
            UserGenerateDalteNixListRepo.localMerged = false
            pageInfo.reset()
        }
        UserGenerateDalteNixListRepo.getGenerateDalteNixListData(pageInfo, bookUuid)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteDalteNixResult(responseEvent: ResponseEvent<UserGenerateDalteNix>) {
        when (responseEvent.eventType) {
            EventType.DELETE_USER_GENERATE_BOOK_LIST -> {
                view?.hideHint()
                val error = responseEvent.error
                if (error == null) {
                    responseEvent.data!!.let { userGenerateDalteNix ->
                        deleteDeviceBook(userGenerateDalteNix.bookUuid)
                        deleteLocalBookData(userGenerateDalteNix) { result ->
                            if (result) {
                                view?.onDalteNixDeleted(DeleteUgcDalteNixFrom.NORMAL_DELETE)
                            } else {
                                view?.showDeleteError(getAppString(R.string.delete_book_failed), DeleteUgcDalteNixFrom.NORMAL_DELETE)
                            }
                        }
                    }
                } else {
                    view?.showDeleteError(error.message ?: "", DeleteUgcDalteNixFrom.NORMAL_DELETE)
                }
            }
            else -> {}
        }
    }

    fun deleteDalteNix(bookUuid: String) {
        deleteUgcDalteNix(bookUuid, DeleteUgcDalteNixFrom.NORMAL_DELETE)
    }

    /**
     * A reply without a previous page replaces the list, and any other reply appends to it. A
     * failed reply restores the page cursor and reports the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getDalteNixListResult(responseEvent: ResponseEvent<List<UserGenerateDalteNix>>) {
        when (responseEvent.eventType) {
            EventType.GET_USER_GENERATE_BOOK_IMAGE_LIST -> {
                val error = responseEvent.error
                if (error == null) {
                    val result = responseEvent.data!!
                    result.forEach { userGenerateDalteNix ->
                        userGenerateDalteNix.isUploadRecordSucceed
                    }
                    if (!pageInfo.hasPreviousPage) {
                        pictureBooks.clear()
                        pictureBooks.addAll(result)
                        // sortedWith returns a new list, so the backing list is cleared and
                        // refilled to keep the same instance the view holds.
                        pictureBooks.sortedWith(UpdatedAtDescComparator()).let {
                            pictureBooks.clear()
                            pictureBooks.addAll(it)
                        }
                        view?.onPictureBooksLoaded(pictureBooks)
                    } else {
                        // Only the new page is sorted. Order across pages stays in arrival order.
                        result.sortedWith(UpdatedAtDescPagedComparator()).let {
                            pictureBooks.addAll(it)
                        }
                        view?.showPictureBooks(pictureBooks)
                    }
                    // Any pending refresh is cancelled, and a single one-shot refresh is scheduled
                    // while at least one book is still studying.
                    pollingTask?.cancel(false)
                    // A single studying book is enough to schedule the next refresh.
                    if (pictureBooks.any { dalteNix -> dalteNix.captureStatus == captureStatusStudying }) {
                        startStatusPolling()
                    }
                    // Called whenever the server reports no next page, whatever the number of
                    // books loaded.
                    if (!pageInfo.hasNextPage) {
                        view?.showEmptyState()
                    }
                } else {
                    // Rolls the cursor back to the snapshot taken in refreshDalteNixList.
                    pageInfo.refreshWith(firstPageInfo)
                    view?.onGenerateFailed(error.message ?: "")
                }
            }
            else -> {}
        }
    }

    // Newest books first, for appended pages
    private class UpdatedAtDescPagedComparator : java.util.Comparator<UserGenerateDalteNix> {
        override fun compare(o1: UserGenerateDalteNix?, o2: UserGenerateDalteNix?): Int {
            return compareValues(o2?.updatedAt, o1?.updatedAt)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getUserGenerateBookVoiceStsResult(result: ResponseEvent<UserGenerateBookVoiceSts>) {
        when (result.eventType) {
            EventType.GET_USER_GENERATE_BOOK_VOICE_STS -> {
                if (result.error == null) {
                    result.data?.let { userGenerateBookVoiceSts ->
                        doAsync {
                            // Relies on uploadVoice having queued a voice before requesting
                            // credentials. first() throws on an empty list.
                            val userGenerateBookVoice = pendingVoices.first()
                            try {
                                val voiceFinalDir = view?.getVoiceFile(userGenerateBookVoice)
                                val localVoiceDir = view?.getUploadVoiceFile(userGenerateBookVoice)
                                // Copy local recordings that are not yet in the final directory
                                localVoiceDir?.listFiles()?.filter { file ->
                                    file.isFile
                                }?.forEach { srcFile ->
                                    val needCopy = voiceFinalDir?.listFiles()
                                        ?.filter { file ->
                                            file.isFile
                                        }
                                        ?.none { file ->
                                            file.name == srcFile.name
                                        } ?: false
                                    if (needCopy) {
                                        srcFile.copyTo(File(voiceFinalDir, srcFile.name))
                                    }
                                }
                                // Removes earlier archives beside the final directory, so only the
                                // one built next is left.
                                voiceFinalDir?.parentFile?.listFiles()
                                    ?.filter { file ->
                                        file.name.endsWith(".zip")
                                    }
                                    ?.forEach { file ->
                                        file.delete()
                                    }
                                val zipSrc = File(voiceFinalDir?.parentFile, "${getVoiceKey(userGenerateBookVoice)}.zip")
                                // The archive first gets the voice key name and is then renamed to
                                // "<md5>.zip", so its name identifies its content.
                                zipFolder(voiceFinalDir?.absolutePath ?: "", zipSrc.absolutePath)
                                // The uploaded archive is named after its MD5
                                val zipFile = File(zipSrc.parent, "${zipSrc.getFileMd5()}.zip").also {
                                    zipSrc.moveFile(it)
                                }

                                // Objects go under recordVoicePath followed by "book_<bookId>/".
                                // For example, bookId 42 gives ".../book_42/".
                                val uploadTask = ossPresenter.downloadFileAsync(
                                    zipFile,
                                    OssEntity(
                                        userGenerateBookVoiceSts.accessKeySecret,
                                        userGenerateBookVoiceSts.accessKeyId,
                                        userGenerateBookVoiceSts.expiration,
                                        userGenerateBookVoiceSts.securityToken,
                                        userGenerateBookVoiceSts.endpoint,
                                        userGenerateBookVoiceSts.bucket,
                                        "${userGenerateBookVoiceSts.recordVoicePath}book_${userGenerateBookVoice.bookId}/",
                                        ""
                                    ),
                                    object : FailureCallback {
                                        override fun onSuccess() {
                                            // Sends the MD5 file name to the server. The reply
                                            // arrives as
                                            // CREATE_OR_UPDATE_USER_GENERATE_BOOK_VOICE.
                                            userGenerateContentRepo.createOrUpdateUserGenerateBookVoice(
                                                userGenerateBookVoice.bookId,
                                                false,
                                                zipFile.nameWithoutExtension
                                            )
                                        }

                                        override fun onFailed(exception: Throwable) {
                                            view?.onUploadError(getVoiceKey(userGenerateBookVoice))
                                            pendingVoices.clear()
                                        }
                                    }
                                ) { uploaded, size ->
                                    view?.onUploadProgress(getVoiceKey(userGenerateBookVoice), (uploaded * 100 / size).toInt())
                                }
                                uploadTask?.let {
                                    uploadTasks[getVoiceKey(userGenerateBookVoice)] = it
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                view?.onUploadError(getVoiceKey(userGenerateBookVoice))
                                pendingVoices.clear()
                            }
                        }
                    }
                } else {
                    // Without credentials the queued voice is failed and the queue is freed for
                    // the next upload.
                    view?.onUploadError(getVoiceKey(pendingVoices.first()))
                    pendingVoices.clear()
                }
            }
            else -> {}
        }
    }

    fun retrainDalteNix(ugcDalteNix: UserGenerateDalteNix) {
        // Does nothing when the book has no server id. retrainingUgcDalteNixResult hides the hint
        // shown here.
        ugcDalteNix.bookId?.let {
            view?.showHint("")
            UserGenerateDalteNixListRepo.retrainingUgcDalteNix(it, ugcDalteNix, EventType.UGC_PICTURE_BOOK_RETRAINING)
        }
    }

    fun recreateDalteNix(bookUuid: String) {
        deleteUgcDalteNix(bookUuid, DeleteUgcDalteNixFrom.RECREATE_DELETE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recreateUgcDalteNixResult(result: ResponseEvent<UserGenerateDalteNix>) {
        when (result.eventType) {
            EventType.UGC_PICTURE_BOOK_RECREATE -> {
                view?.hideHint()
                val error = result.error
                if (error == null) {
                    result.data!!.let { userGenerateDalteNix ->
                        deleteLocalBookData(userGenerateDalteNix) { locResult ->
                            if (locResult) {
                                view?.onDalteNixDeleted(DeleteUgcDalteNixFrom.RECREATE_DELETE)
                                AnalysisManager.track(
                                    AnalysisEventPool2.DalteNixRecordAction,
                                    AnalysisManager.actionTypeKey to DalteNixRecordClickActionType.TRAIN_MODEL_AGAIN,
                                    AnalysisManager.contentIdKey to userGenerateDalteNix.bookUuid
                                )
                            } else {
                                view?.showDeleteError(getAppString(R.string.delete_book_failed), DeleteUgcDalteNixFrom.RECREATE_DELETE)
                            }
                        }
                    }
                } else {
                    view?.showDeleteError(error.message ?: "", DeleteUgcDalteNixFrom.RECREATE_DELETE)
                }
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun retrainingUgcDalteNixResult(result: ResponseEvent<String>) {
        when (result.eventType) {
            EventType.UGC_PICTURE_BOOK_RETRAINING -> {
                view?.hideHint()
                // A failed retraining only hides the hint; a retrained book is shown again with its
                // new training state.
                if (result.error == null) {
                    // Forced, so the list reloads from the first page.
                    refreshDalteNixList(true)
                }
            }
            else -> {}
        }
    }

    override fun subscribe() {
        deviceConfigChangedPresenter.subscribe()
        registerEventBus()
    }

    /**
     * Calls made while an upload is pending are dropped without notice.
     */
    fun uploadVoice(voice: UserGenerateBookVoice) {
        // Only one voice is uploaded at a time
        if (pendingVoices.isEmpty()) {
            pendingVoices.add(voice)
            userGenerateContentRepo.getUserGenerateBookVoiceSts()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadVoiceResult(uploadResult: ResponseEvent<UserGenerateBookVoice>) {
        when (uploadResult.eventType) {
            EventType.CREATE_OR_UPDATE_USER_GENERATE_BOOK_VOICE -> {
                val error = uploadResult.error
                val userGenerateBookVoice = pendingVoices.first()
                val voiceFinalDir = view?.getVoiceFile(userGenerateBookVoice)
                // Points at the archive named by the server's zipMd5, in the same directory the
                // STS handler wrote to.
                val zipResultMd5 = File(voiceFinalDir?.parentFile, "${uploadResult.data?.zipMd5}.zip")
                // Counts every entry in the parent directory, files and folders alike.
                val childId = voiceFinalDir?.parentFile?.listFiles()?.size ?: 0
                val fileSize = zipResultMd5.totalSize()
                if (error != null) {
                    AnalysisManager.track(
                        AnalysisEventPool2.DalteNixRecordUploadAudio,
                        AnalysisManager.childIdKey to childId,
                        AnalysisManager.albumTypeKey to false,
                        AnalysisManager.bookIdKey to (uploadResult.data?.bookId ?: ""),
                        AnalysisManager.reportDayKey to fileSize
                    )
                    view?.onUploadError(getVoiceKey(userGenerateBookVoice))
                    pendingVoices.clear()
                } else {
                    // Move the uploaded files into a directory named after the archive MD5
                    val dstDir = File(zipResultMd5.parent, zipResultMd5.nameWithoutExtension)
                    dstDir.createDirectories()
                    voiceFinalDir?.listFiles()?.forEach { file ->
                        if (file.isFile) {
                            if (File(dstDir, file.name).exists()) {
                                File(dstDir, file.name).delete()
                            }
                            file.copyTo(File(dstDir, file.name))
                            file.delete()
                        }
                    }
                    zipResultMd5.delete()
                    pendingVoices.clear()

                    uploadResult.data?.let {
                        // A blank voiceId means the server has just assigned one. The whole parent
                        // directory is copied into a sibling named after that id, and the old
                        // parent directory is removed.
                        if (userGenerateBookVoice.voiceId.isBlank()) {
                            // First upload: move the recordings under the new voice id
                            File(voiceFinalDir?.parentFile?.parentFile, it.voiceId).also { dstPath ->
                                dstPath.createDirectories()
                            }.let { dst ->
                                voiceFinalDir?.parentFile?.copyRecursively(dst, true)
                                voiceFinalDir?.parentFile?.deleteRecursively()
                            }
                        } else {
                            // For an existing voice, everything beside the upload directory except
                            // the entry named after zipMd5 is deleted.
                            view?.getUploadVoiceFile(userGenerateBookVoice)?.parentFile?.listFiles()?.filter { file ->
                                file.name != uploadResult.data?.zipMd5
                            }?.forEach { file ->
                                file.deleteRecursively()
                            }
                        }
                        saveVoices(listOf(it))
                        // Queues a device refresh keyed by the voice's encodedBookId.
                        deleteDeviceBook(userGenerateBookVoice.encodedBookId)
                        view?.onUploadSucceeded(getVoiceKey(userGenerateBookVoice))
                        AnalysisManager.track(
                            AnalysisEventPool2.DalteNixRecordUploadAudio,
                            AnalysisManager.childIdKey to childId,
                            AnalysisManager.reportDayKey to fileSize,
                            AnalysisManager.albumTypeKey to true,
                            AnalysisManager.bookIdKey to (it.bookId)
                        )
                    }
                }
            }
            else -> {}
        }
    }

    override fun unsubscribe() {
        deviceConfigChangedPresenter.unsubscribe()

        // Skips tasks that are already cancelled. Entries stay in the map.
        uploadTasks.forEach { (_, task) ->
            if (!task.isCanceled) {
                task.cancel()
            }
        }
        unregisterEventBus()

        // cancel(false) does not interrupt a refresh that is already running. After shutdown, any
        // further schedule call throws RejectedExecutionException.
        pollingTask?.cancel(false)
        scheduler.shutdown()
        view = null
    }
}
