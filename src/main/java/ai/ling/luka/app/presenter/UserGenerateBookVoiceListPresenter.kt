/*
 * Manages a user's recorded voices for official picture books: it requests the voice list page by
 * page, handles the results in EventBus subscribers on the main thread, and drives a view for
 * showing, deleting, uploading and downloading voices. Uploading is a chain of steps. startUpload
 * queues a voice and asks for STS credentials, the credentials result zips the recordings, names
 * the zip by its MD5 and sends it through ossPresenter, and a successful transfer asks the repo to
 * create or update the voice record. The record result then moves the files and saves the voice.
 * uploadingVoices and downloadingVoices each hold at most one voice and act as busy flags for
 * their channel. subscribe must run before requests so the events reach the handlers, and
 * onDestroy unregisters and cancels transfers.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import com.alibaba.sdk.android.oss.model.PutObjectResult
import ai.ling.lib.download.task.DownloadTask2
import ai.ling.lib.download.task.DownloadTaskManager
import ai.ling.lib.skel.extension.createDirectories
import ai.ling.lib.skel.extension.totalSize
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.common.getFileMd5
import ai.ling.luka.app.common.moveFile
import ai.ling.luka.app.common.zipFolder
import ai.ling.luka.app.extension.deleteLocalVoiceDir
import ai.ling.luka.app.extension.deleteVoiceFinalDir
import ai.ling.luka.app.extension.getLocalVoiceDir
import ai.ling.luka.app.extension.getVoiceFinalDir
import ai.ling.luka.app.extension.getVoiceKey
import ai.ling.luka.app.extension.official
import ai.ling.luka.app.extension.saveVoices
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.BookType
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoiceSts
import ai.ling.luka.app.model.entity.ui.UserGenerateVoiceStatus
import ai.ling.luka.app.model.entity.ui.noMore
import ai.ling.luka.app.model.entity.ui.isFirstPage
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.repo.UserGenerateContentRepo
import ai.ling.luka.app.presenter.contract.FailureCallback
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.osslibrary.entity.OssEntity
import ai.ling.lib.skel.extension.Logger2
import analytics.AnalysisManager
import app.settings.PreferenceStore
import com.netease.nimlib.sdk.media.record.RecordType
import java.io.File
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask

/**
 * The view supplies file locations and UI callbacks, ossPresenter performs the OSS transfers, and
 * the ForceUpdateView overrides are checkForceUpdate and subscribe.
 */
class UserGenerateBookVoiceListPresenter(
    private val view: VoiceUploadView,
    private val ossPresenter: OssPresenter
) : ForceUpdateView {
    /**
     * 请求结果的收发
     * 用户生成绘本内容
     */
    private val userGenerateContentRepo: UserGenerateContentRepo by lazy { UserGenerateContentRepo() }
    /**
     * Sends book refresh and shelf commands to the device; it is subscribed and unsubscribed
     * together with this presenter.
     */
    private val deviceConfigChangedPresenter: RobotCommandPresenter by lazy { RobotCommandPresenter() }

    /**
     * 用于分页的分页信息
     */
    private val pageInfoBackup = PageInfo()
    /**
     * pageInfo is the live cursor sent with each list request; pageInfoBackup holds its state from
     * just before a forced reset so a failed request can roll back.
     */
    private val pageInfo = PageInfo()

    /**
     * 音频列表
     */
    private val voices = ArrayList<UserGenerateBookVoice>()
    /**
     * Holds the one voice being downloaded; an empty list means the download channel is idle.
     */
    private val downloadingVoices = ArrayList<UserGenerateBookVoice>()
    /**
     * Holds the one voice being uploaded; the STS and record result handlers take their voice from
     * here, and every failure path clears it.
     */
    private val uploadingVoices = ArrayList<UserGenerateBookVoice>()

    /**
     * 上传和下载的任务列表
     */
    private val uploadTasks = LinkedHashMap<String, OSSAsyncTask<PutObjectResult>>()
    /**
     * Download tasks are keyed by voiceId and upload tasks by getVoiceKey, so cancelTasks and
     * onDestroy can stop transfers still in flight.
     */
    private val downloadTasks = LinkedHashMap<String, DownloadTask2>()


    // 埋点数据映射关系
    private val uuidMap = HashMap<String, String>()

    /**
     * Snapshots the current cursor before checkForceUpdate resets it.
     */
    private fun refreshPageInfo() {
        pageInfoBackup.refreshWith(pageInfo)
    }

    /**
     * Rolls the cursor back to the last snapshot when a list request fails.
     */
    private fun restorePageInfo() {
        pageInfo.refreshWith(pageInfoBackup)
    }

    private fun hasVoices(): Boolean {
        return voices.isNotEmpty()
    }

    /**
     * Asks the device to refresh this official book with the voice's read flag; used after a voice
     * is deleted or re-uploaded.
     */
    private fun updateReadState(voice: UserGenerateBookVoice) {
        deviceConfigChangedPresenter.queueRefreshBook(voice.encodedBookId, voice.hasDeviceReadThisBook, MessengerDefines.DalteNixType.OfficialBook)
    }

    /**
     * A voice with no voiceId was never uploaded. One with a voiceId and loose files still in its
     * recording directory is marked UPLOADING_ERROR, because a successful upload result moves
     * those files out. A null list yields an empty list.
     */
    private fun prepareVoiceStatus(list: List<UserGenerateBookVoice>?): List<UserGenerateBookVoice> {
        list?.forEach {
            it.voiceStatus = if (it.voiceId.isNullOrBlank()) {
                UserGenerateVoiceStatus.WAIT_FOR_UPLOAD
            } else {
                if (view.getVoiceFile(it).listFiles().filter { it.isFile }.isNotEmpty()) {
                    UserGenerateVoiceStatus.UPLOADING_ERROR
                } else {
                    UserGenerateVoiceStatus.NORMAL
                }
            }
        }

        return list ?: emptyList()
    }

    /**
     * Either lookup may miss, in which case nothing is cancelled for that channel.
     */
    private fun cancelTasks(voice: UserGenerateBookVoice) {
        downloadTasks[voice.voiceId]?.taskId()?.let {
            DownloadTaskManager.instance.cancel(it)
        }
        uploadTasks[getVoiceKey(voice)]?.cancel()
    }

    /**
     * When nothing is cached or forceUpdate is set, the cursor is backed up and reset to the first
     * page. Otherwise the cached voices are shown at once if the cursor is blank. In every case
     * the page for pageInfo is requested, and the answer arrives in
     * getUserGenerateVoiceListResult.
     */
    override fun checkForceUpdate(forceUpdate: Boolean) {
        if (!hasVoices()) {
            view.showHint("")
        }

        if (!hasVoices() || forceUpdate) {
            refreshPageInfo()
            pageInfo.reset()
        } else if (pageInfo.startCursor.isNullOrBlank()) {
            view.showVoiceList(voices)
        }

        userGenerateContentRepo.getUserGenerateDalteNixVoiceList(true, pageInfo)
    }

    /**
     * Voice waiting for a delete response; set by onVoiceItemClick and cleared once that response
     * or the local delete is handled.
     */
    private var currentVoice: UserGenerateBookVoice? = null

    /**
     * On success the voice loses its server identity and is saved, then handed back to the view
     * for re-upload; on error only the loading is hidden. A success with null data changes
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteUserGenerateVoiceResult(deleteResult: ResponseEvent<Boolean>) {
        if (deleteResult.eventType != EventType.DELETE_USER_GENERATE_BOOK_VOICE) return
        view.hideHint()

        if (deleteResult.error == null) {
            deleteResult.data?.let {
                currentVoice?.let {
                    updateReadState(it)
                    cancelTasks(it)
                    it.deleteVoiceFinalDir()
                    // Blanking voiceId makes prepareVoiceStatus and onVoiceItemClick treat the
                    // voice as never uploaded.
                    it.voiceId = ""
                    it.zipMd5 = ""
                    it.downloadUrl = ""
                    saveVoices(listOf(it))
                    view.uploadVoice(it)
                }
            }
        } else {
            // 删除失败
            // 取消loading即可
            view.hideLoading()
        }
        currentVoice = null
    }

    /**
     * A voice never uploaded has its local directory deleted and the outcome reported at once.
     * Otherwise the server delete is requested, and currentVoice stays set for
     * deleteUserGenerateVoiceResult.
     */
    fun onVoiceItemClick(voice: UserGenerateBookVoice) {
        view.showHint("")
        currentVoice = voice
        if (voice.voiceId.isNullOrBlank()) {
            // 删除本地
            if (deleteLocalVoiceDir(voice)) {
                view.uploadVoice(voice)
                view.hideHint()
            } else {
                view.hideLoading()
                view.hideHint()
            }
            currentVoice = null
        } else {
            // 调用delete接口
            userGenerateContentRepo.deleteUserGenerateBookVoice(voice.voiceId)
        }
    }

    /**
     * 生成上传签名的结果分发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getUserGenerateBookVoiceStsResult(result: ResponseEvent<UserGenerateBookVoiceSts>) {
        // Answers the credentials request made by startUpload; the voice being uploaded is the
        // single entry in uploadingVoices.
        if (result.eventType != EventType.GET_USER_GENERATE_BOOK_VOICE_STS) return
        val error = result.error
        val data = result.data
        if (error == null) {
            if (data != null) {
                // Copying, zipping and hashing run off the main thread.
                doAsync {
                    val voice = uploadingVoices.first()
                    try {
                        // 上传这里做一个转换
                        // 把从另一个记录路径复制到zip的路径
                        val uploadVoiceDir = view.getVoiceFile(voice)
                        val finalDir = view.getVoiceFileForUpload(voice)
                        // Copies into the recording directory each file from the upload directory
                        // that it lacks, so pages not re-recorded still go into the zip. For
                        // example, with 1 and 2 in the upload directory and only 2 recorded, just
                        // 1 is copied.
                        finalDir.listFiles().filter { it.isFile }.forEach { unchangedFile ->
                            uploadVoiceDir.listFiles().filter { it.isFile }.let {
                                if (!it.none { it.name == unchangedFile.name }) {
                                    return@forEach
                                }
                            }
                            val target = File(uploadVoiceDir, unchangedFile.name)
                            unchangedFile.copyTo(target)
                        }

                        // Zips left beside the recordings by an earlier attempt are removed first,
                        // so only this archive remains there.
                        uploadVoiceDir.parentFile.listFiles().filter { it.name.endsWith(".zip") }.forEach {
                            it.delete()
                        }
                        val uploadFile = File(uploadVoiceDir.parentFile, "${getVoiceKey(voice)}.zip")
                        zipFolder(uploadVoiceDir.absolutePath, uploadFile.absolutePath, false)

                        // Renaming the zip to its MD5 makes the file name the content hash, which
                        // is passed to the repo as the zip identity.
                        val md5 = getFileMd5(uploadFile)
                        val tmp = File(uploadFile.parent, "$md5.zip")
                        moveFile(uploadFile, tmp)

                        // The object path is the STS record path followed by a per-book folder
                        // such as book_42/.
                        val entity = OssEntity(
                            data.accessKeySecret,
                            data.accessKeyId,
                            data.expiration,
                            data.securityToken,
                            data.endpoint,
                            data.bucket,
                            "${data.recordVoicePath}book_${voice.bookId}/",
                            ""
                        )

                        // The returned task, if any, is kept under the voice key so it can be
                        // cancelled. Progress is whole percent, for example 512 of 2048 bytes
                        // gives 25.
                        val task = ossPresenter.downloadFileAsync(tmp, entity,
                            object : FailureCallback {
                                override fun onSuccess() {
                                    // Copies the analytics value stored under the STS request uuid
                                    // to the id returned by the record request.
                                    val vid = userGenerateContentRepo.createOrUpdateUserGenerateBookVoice(voice.bookId, true, tmp.nameWithoutExtension)
                                    uuidMap[vid] = uuidMap[result.data?.uuid ?: ""] ?: ""
                                }

                                override fun onFailed(exception: Throwable) {
                                    AnalysisManager.apply {
                                        track(
                                            AnalysisEventPool2.MyVoiceRecordUploadAudio,
                                            childIdKey() to voice.bookPages.size,
                                            getBookIdKey() to voice.bookId,
                                            getTurnOnTimeAltKey() to (uuidMap[result.data?.uuid ?: ""] ?: ""),
                                            albumTypeKey() to false,
                                            getReportDayKey() to tmp.totalSize(),
                                            getResultKey() to (exception.message ?: "")
                                        )
                                    }
                                    // Clearing the slot lets the next startUpload be accepted.
                                    view.onUploadFailed(getVoiceKey(voice))
                                    uploadingVoices.clear()
                                }
                            }, { curr, total ->
                                view.updateUploadProgress(getVoiceKey(voice), (curr * 100 / total).toInt())
                            })
                        if (task != null) {
                            uploadTasks[getVoiceKey(voice)] = task
                        }
                    } catch (e: Exception) {
                        // Any copy, zip or hash failure ends the attempt the same way as an OSS
                        // failure.
                        e.printStackTrace()
                        view.onUploadFailed(getVoiceKey(voice))
                        uploadingVoices.clear()
                    }
                }
            }
        } else {
            // When the credentials request fails, the queued voice is reported failed (with an
            // empty key if none is queued) and the slot is freed.
            view.onUploadFailed(uploadingVoices.firstOrNull()?.let { getVoiceKey(it) } ?: "")
            uploadingVoices.clear()
            Logger2.error("getUserGenerateBookVoiceSt failed: ${error.localizedMessage}")
        }
    }

    /**
     * 获取绘本音频列表的分发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getUserGenerateVoiceListResult(result: ResponseEvent<List<UserGenerateBookVoice>>) {
        // Each page is cut down to voices with a server id or local recordings, saved, then cut to
        // official voices, newest first. A first page replaces the cache, showing loading when it
        // has no official voice, and later pages are appended.
        if (result.eventType != EventType.GET_USER_GENERATE_BOOK_VOICE_LIST) return
        val error = result.error
        view.hideHint()

        if (error == null) {
            prepareVoiceStatus(result.data).let { preparedVoices ->
                // 获取一下本地进度进行处理
                val keptVoices = preparedVoices.filter {
                    // True for any uploaded voice, or for a local-only voice with at least one
                    // recorded file; other voices are neither saved nor shown.
                    val isDownloaded =  !it.voiceId.isNullOrBlank() ||
                            getLocalVoiceDir(it.ownerId, it).listFiles().filter { it.isFile }.isNotEmpty()
                    isDownloaded
                }
                saveVoices(keptVoices)

                val officialVoices = keptVoices.filter { it.official }.sortedByDescending { it.updateAtTimestamp }.toMutableList()
                if (pageInfo.isFirstPage()) {
                    voices.clear()
                    if (officialVoices.isEmpty()) {
                        view.showLoading()
                    } else {
                        voices.addAll(officialVoices)
                        view.showVoiceList(officialVoices)
                    }
                } else {
                    voices.addAll(officialVoices)
                    view.refreshVoices(officialVoices)
                }

                // Checked after every page, including the first, so the end view appears once the
                // cursor reports no more pages.
                if (pageInfo.noMore) {
                    view.showEmptyView()
                }
            }
        } else {
            // The cursor goes back to pageInfoBackup so a retry asks for the same page.
            view.hideLoadingView()
            restorePageInfo()
        }
    }

    /**
     * Only one download is started at a time. Asking again for a voice already registered drops
     * its entry and mark so it starts afresh, and asking for another voice drops every registered
     * entry. Each dropped task id is passed to onDownloadStarted.
     */
    fun downloadVoice(voice: UserGenerateBookVoice) {
        // 首先要判断当前的是否重复了
        if (downloadTasks.containsKey(voice.voiceId)) {
            // 删除掉之前的设置成当前的
            downloadTasks.remove(voice.voiceId)?.let {
                // 立即刷新
                view.onDownloadStarted(it.taskId())
                downloadingVoices.removeAll { it.voiceId == voice.voiceId }
            }
        } else {
            // Iterates over a copy because entries are removed from downloadTasks inside the loop.
            val it = downloadTasks.toMap()
            it.forEach { e ->
                downloadTasks.remove(e.key)?.let { t ->
                    // 立即刷新
                    view.onDownloadStarted(t.taskId())
                    downloadingVoices.removeAll { it.voiceId == e.key }
                }
            }
        }

        if (downloadingVoices.isEmpty()) {
            downloadingVoices.add(voice)
            // 没有开启下载
            val zipPath = view.getVoiceFileForUpload(voice)
            val voiceZip = File(zipPath, "${voice.zipMd5}.zip")
            val task = ossPresenter.downloadFromOss(voice.downloadUrl, voiceZip,
                object : FailureCallback {
                    override fun onSuccess() {
                        view.onDownloadSucceeded(getVoiceKey(voice), voiceZip)
                        downloadingVoices.clear()
                    }

                    override fun onFailed(exception: Throwable) {
                        view.onDownloadFailed(getVoiceKey(voice))
                        downloadingVoices.clear()
                    }
                }, { curr, total ->
                    view.updateDownloadProgress(getVoiceKey(voice), (curr * 100 / total).toInt())
                })

            // Registered under voiceId, the key downloadVoice and cancelTasks look up.
            downloadTasks[voice.voiceId] = task
        }
    }

    /**
     * 根据voice uuid获取相应的音频
     */
    fun findVoiceById(generatedVoiceId: String): UserGenerateBookVoice? {
        // Matches on getVoiceKey, the key used in every view progress and result callback, and
        // searches only the cached official voices.
        return voices.firstOrNull { getVoiceKey(it) == generatedVoiceId }
    }

    fun getView() = view

    fun getUuidMap() = uuidMap

    /**
     * Registers for the result events and starts the device command presenter.
     */
    override fun subscribe() {
        registerEventBus()
        deviceConfigChangedPresenter.subscribe()
    }

    /**
     * 单个音频结果的分发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadVoiceResult(uploadResult: ResponseEvent<UserGenerateBookVoice?>) {
        // Handles the server record made after the OSS transfer. On success the recordings move
        // into a sibling directory named by the returned zipMd5, the local zip is deleted and the
        // upload slot is freed.
        if (uploadResult.eventType != EventType.CREATE_OR_UPDATE_USER_GENERATE_BOOK_VOICE) return
        val error = uploadResult.error
        // The voice comes from the upload slot filled by startUpload.
        val voice = uploadingVoices.first()
        val data = uploadResult.data
        if (error == null) {
            val uploadVoiceDir = view.getVoiceFile(voice)

            val target = File(uploadVoiceDir.parentFile, "${data?.zipMd5}.zip")

            AnalysisManager.apply {
                track(
                    AnalysisEventPool2.MyVoiceRecordUploadAudio,
                    childIdKey() to voice.bookPages.size,
                    getBookIdKey() to voice.bookId,
                    getTurnOnTimeAltKey() to (uuidMap[uploadResult.data?.uuid ?: ""] ?: ""),
                    albumTypeKey() to true,
                    getReportDayKey() to target.totalSize()
                )
            }

            // Each file is copied and then deleted, which leaves the recording directory empty,
            // the state prepareVoiceStatus reports as NORMAL.
            File(uploadVoiceDir.parent, target.nameWithoutExtension).apply {
                createDirectories()
            }.let { md5Dir ->
                uploadVoiceDir.listFiles().filter { it.isFile }.forEach {
                    val movedFile = File(md5Dir, it.name)
                    it.copyTo(movedFile)
                    it.delete()
                }
            }

            target.delete()
            uploadingVoices.clear()

            data?.let {
                val vid = data.voiceId
                // A blank voiceId means a first upload. The voice's directory is copied into one
                // named by the new voiceId, the old one is removed, and a bound robot is told to
                // shelve the book.
                if (voice.voiceId.isNullOrBlank()) {
                    voice.voiceId = vid
                    // 说明是第一次的
                    // 要把之前的移到新的根据voiceId的目录下
                    val dst = File(uploadVoiceDir.parentFile.parentFile, vid)
                    dst.createDirectories()
                    uploadVoiceDir.parentFile.copyRecursively(dst, true)
                    uploadVoiceDir.parentFile.deleteRecursively()
                    // 这里通知一下客户端赶紧下载
                    PreferenceStore.apply {
                        if (hasRobot()) {
                            deviceConfigChangedPresenter.sendShelfCommand(getDeviceAccid(), data.encodedBookId, BookType.Official, voice.hasDeviceReadThisBook)
                        }
                    }
                } else {
                    // On a re-upload the device is told to refresh, and every entry beside the
                    // upload directory except the one named by the new zipMd5 is deleted. For
                    // example, abc123 is kept and an older def456 is removed.
                    updateReadState(voice)
                    val list = view.getVoiceFileForUpload(voice).parentFile.listFiles().filter {
                        it.name != data.zipMd5
                    }
                    list.forEach {
                        it.deleteRecursively()
                    }
                }

                voice.apply {
                    zipMd5 = data.zipMd5
                    downloadUrl = data.downloadUrl
                }

                // Each page's recordPath is repointed to its page number plus the AAC suffix
                // inside the final directory.
                voice.bookPages.forEach {
                    val finalFile = File(getVoiceFinalDir(voice.ownerId, voice),"${it.pageNum}${RecordType.AAC.fileSuffix}")
                    it.recordPath = finalFile.absolutePath
                }

                // The voice is saved with its new id, zip hash, download URL and page paths before
                // the view is told.
                saveVoices(listOf(voice))

                view.onUploadStarted(getVoiceKey(it))
            }
        } else {

            // The failure sends the same analytics event with the failure flag and the error
            // message.
            val uploadVoiceDir = view.getVoiceFile(voice)

            val target = File(uploadVoiceDir.parentFile, "${data?.zipMd5}.zip")

            AnalysisManager.apply {
                track(
                    AnalysisEventPool2.MyVoiceRecordUploadAudio,
                    childIdKey() to voice.bookPages.size,
                    getBookIdKey() to voice.bookId,
                    getTurnOnTimeAltKey() to (uuidMap[uploadResult.data?.uuid ?: ""] ?: ""),
                    albumTypeKey() to false,
                    getReportDayKey() to target.totalSize(),
                    getResultKey() to (error.message ?: "")
                )
            }

            // Freeing the slot allows another upload to start.
            view.onUploadFailed(getVoiceKey(voice))
            uploadingVoices.clear()
        }
    }

    /**
     * Returns the id of the STS request when the upload slot was free. Otherwise it returns an
     * empty string and this voice is not queued.
     */
    fun startUpload(voice: UserGenerateBookVoice): String {
        var uuid = ""
        if (uploadingVoices.isEmpty()) {
            // 没有开始上传
            uploadingVoices.add(voice)
            uuid = userGenerateContentRepo.getUserGenerateBookVoiceSts()
        }
        return uuid
    }

    /**
     * Stops receiving events, then cancels every registered download and each upload task not yet
     * completed.
     */
    fun onDestroy() {
        unregisterEventBus()
        deviceConfigChangedPresenter.unsubscribe()
        downloadTasks.forEach {
            DownloadTaskManager.instance.cancel(it.value.taskId())
        }
        uploadTasks.forEach {
            if (!it.value.isCompleted()) {
                it.value.cancel()
            }
        }
    }
}
