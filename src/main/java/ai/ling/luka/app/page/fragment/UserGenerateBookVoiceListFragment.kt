/*
 * Shows the user's recorded picture-book voices and lets them open the book, record again, delete
 * through a confirm dialog, play, upload and download each voice. Playback builds a list of
 * per-page audio files in page order; playAudioQueue starts the first one and PlayListener plays
 * the rest on each completion. The field playingVoice is shared by playback, the download
 * callbacks and PlayListener. It marks the voice being played or waiting to be downloaded, so
 * onDownloadSucceeded can unzip the files and then play that voice. Presenter callbacks from
 * VoiceUploadView mostly post their view updates to the UI thread, and only while the fragment is
 * added.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.MyVoiceRecordUploadType
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.common.unzip
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getLocalVoiceDir
import ai.ling.luka.app.extension.getVoiceFinalDir
import ai.ling.luka.app.extension.getVoiceKey
import ai.ling.luka.app.extension.isFullyDownloaded
import ai.ling.luka.app.model.entity.ui.DalteNixPage
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoiceType
import ai.ling.luka.app.model.entity.ui.UserGenerateVoiceStatus
import ai.ling.luka.app.page.activity.DalteNixDetailActivity
import ai.ling.luka.app.page.activity.UserGenerateBookComplianceVoiceActivity
import ai.ling.luka.app.page.layout.UserGenerateBookVoiceListLayout
import ai.ling.luka.app.presenter.OssPresenter
import ai.ling.luka.app.presenter.UserGenerateBookVoiceListPresenter
import ai.ling.luka.app.presenter.VoiceUploadView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.lib.skel.extension.Logger2

import android.media.AudioManager
import android.view.ViewGroup

import com.netease.nimlib.sdk.media.player.AudioPlayer
import com.netease.nimlib.sdk.media.player.OnPlayListener

import java.io.File

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent

import app.settings.PreferenceStore

class UserGenerateBookVoiceListFragment : BaseFragment(), VoiceUploadView {

    /**
     * Built on first use with this fragment as the view and an OssPresenter on the application
     * context. Because it calls requireActivity, first access must happen while the fragment is
     * attached.
     */
    private val presenter: UserGenerateBookVoiceListPresenter by lazy {
        UserGenerateBookVoiceListPresenter(
            this,
            OssPresenter(requireActivity().applicationContext)
        )
    }

    /**
     * Built once and reused. The confirm handler reads pendingDeleteVoice, which the long-press
     * handler sets just before showing the dialog; if it is null, nothing is tracked or sent to
     * the presenter.
     */
    private val deleteVoiceDialog by lazy {
        CenterCommonDialog().apply {
            setTitle(getAppString(R.string.my_voice_record_delete_confirm))
            setContent(getAppString(R.string.my_voice_record_delete_text))
            setConfirmText(getAppString(R.string.common_info_save))
            setCancelText(getAppString(R.string.common_check_btn_cancel))
            setOnConfirmClick {
                val deleteVoice = pendingDeleteVoice
                if (deleteVoice != null) {
                    analytics.AnalysisManager.trackEvent(
                        AnalysisEventPool2.MyVoiceRecordAction
                    )
                    presenter.onVoiceItemClick(deleteVoice)
                }
            }
        }
    }

    /**
     * Written by onLongClick and read by the dialog's confirm handler; it is not cleared after
     * confirming.
     */
    private var pendingDeleteVoice: UserGenerateBookVoice? = null

    /**
     * Voice id passed in the launching intent, or blank when none is given. It is cleared only
     * once uploadGeneratedVoice finds the voice.
     */
    private var pendingVoiceId: String = ""

    private val layout by lazy {
        UserGenerateBookVoiceListLayout(presenter).apply {
            // Chooses by bookStatus: books taken off sale and unsupported SKUs only show a toast;
            // any other status opens the book detail screen keyed by bookGroupId.
            onItemClick = {
                when {
                    it.bookStatus == ResourceStatus.REAL_OFF_SHELF -> ToastUtils.showDefault(getAppString(R.string.picture_book_detail_sale_over))
                    it.bookStatus == ResourceStatus.SKU_NOT_SUPPORT -> ToastUtils.showDefault(getAppString(R.string.picture_book_detail_not_support_version))
                    else -> this@UserGenerateBookVoiceListFragment.activity?.let { activity ->
                        AnkoInternals.internalStartActivity(
                            activity,
                            DalteNixDetailActivity::class.java,
                            arrayOf<Pair<String, Any?>>("picture_book_group_id" to it.bookGroupId)
                        )
                    }
                }
            }
            // Opens the recording screen with the OFFICIAL voice type and this voice's bookId.
            recordVoice = {
                analytics.AnalysisManager.trackEvent(
                    AnalysisEventPool2.MyVoiceRecordAction
                )
                this@UserGenerateBookVoiceListFragment.activity?.let { activity ->
                    AnkoInternals.internalStartActivity(
                        activity,
                        UserGenerateBookComplianceVoiceActivity::class.java,
                        arrayOf<Pair<String, Any?>>(
                            "key_user_generate_book_voice_type" to
                                    UserGenerateBookVoiceType.OFFICIAL,
                            "picture_book_id" to it.bookId
                        )
                    )
                }
            }

            onLongClick = {
                pendingDeleteVoice = it
                deleteVoiceDialog.show(fragmentManager)
            }
            // Acts as a toggle by voice key: tapping the voice that is already playing stops it
            // and clears playingVoice. Tapping any other voice calls startPlayback, which replaces
            // the player's listener and data source.
            playVoice = {
                if (playingVoice?.getVoiceKey() == it.getVoiceKey()) {
                    stopPlaying()
                    audioPlayer.stop()
                    playingVoice = null
                } else {
                    analytics.AnalysisManager.trackEvent(
                        AnalysisEventPool2.MyVoiceRecordAction
                    )
                    startPlayback(it)
                }
            }
            // startUpload returns the upload uuid. Only retries of a voice whose origin status was
            // UPLOADING_ERROR get tagged (as RETRY) from this handler.
            uploadVoice = {
                val uuid = presenter.startUpload(it)
                if (it.originStatus == UserGenerateVoiceStatus.UPLOADING_ERROR) {
                    presenter.getUuidMap()[uuid] = MyVoiceRecordUploadType.RETRY.type
                }
            }
            // playingVoice is set before the download starts so that onDownloadSucceeded knows
            // which voice to play once the files are unzipped.
            downloadVoice = {
                playingVoice = it
                presenter.downloadVoice(it)
            }
        }
    }
    private var playingVoice: UserGenerateBookVoice? = null
    private val audioPlayer : AudioPlayer by lazy { AudioPlayer(context) }

    /**
     * The layout's view is added to the generated root only when a context is available at that
     * time.
     */
    init {
        generateView {
            context?.let {
                addView(layout.createView(it), ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    /**
     * Sorts pages by ascending pageNum; NewVersionPageComparator below orders the same way.
     */
    class FinishedPageComparator : Comparator<DalteNixPage> {
        override fun compare(o1: DalteNixPage, o2: DalteNixPage): Int {
            return compareValues(o1.pageNum, o2.pageNum)
        }
    }

    class NewVersionPageComparator : Comparator<DalteNixPage> {
        override fun compare(o1: DalteNixPage, o2: DalteNixPage): Int {
            return compareValues(o1.pageNum, o2.pageNum)
        }

    }

    /**
     * Example: a fully downloaded voice with pages 3, 1 and 2, where page 2 has no finished
     * record, plays the recordPath of page 1 and then page 3. If it is not fully downloaded, the
     * tempRecordPath of pages with a new-version record is used instead.
     */
    private fun startPlayback(userGenerateBookVoice: UserGenerateBookVoice) {
        this.playingVoice = userGenerateBookVoice
        val voiceFiles =
            if (userGenerateBookVoice.isFullyDownloaded()) {
                userGenerateBookVoice.bookPages.filter {
                    it.hasFinishedRecord
                }.sortedWith(FinishedPageComparator()).map {
                    it.recordPath
                }.toMutableList()
            } else {
                userGenerateBookVoice.bookPages.filter {
                    it.hasNewVersionRecord
                }.sortedWith(NewVersionPageComparator()).map {
                    it.tempRecordPath
                }.toMutableList()
            }

        // 有些页没有录
        playAudioQueue(audioPlayer, voiceFiles)
        layout.startPlaying(userGenerateBookVoice)
    }

    /**
     * The listener holds this same mutable list, so removing the head here and in onCompletion
     * walks a single shared queue. With an empty list the listener is still set, but nothing
     * starts.
     */
    private fun playAudioQueue(audioPlayer: AudioPlayer, voiceFiles: MutableList<String>) {
        audioPlayer.setOnPlayListener(PlayListener(voiceFiles, audioPlayer, this))
        if (voiceFiles.isNotEmpty()) {
            val nextVoice = voiceFiles.removeAt(0)
            Logger2.log("playing $nextVoice")
            audioPlayer.setDataSource(nextVoice)
            audioPlayer.start(AudioManager.STREAM_MUSIC)
        }
    }

    /**
     * Plays the remaining queued files one by one. When the queue runs out or an error occurs, it
     * resets the layout's playing state, stops the player and clears the fragment's playingVoice.
     */
    class PlayListener(
        private val voiceFiles: MutableList<String>,
        private val audioPlayer: AudioPlayer,
        private val outer: UserGenerateBookVoiceListFragment
    ) : OnPlayListener {
        override fun onPrepared() {
        }

        override fun onPlaying(curPosition: Long) {
        }

        /**
         * Each completion takes the next path from the head of the queue. Once the queue is empty,
         * playback of this voice ends.
         */
        override fun onCompletion() {
            if (voiceFiles.isNotEmpty()) {
                val nextVoice = voiceFiles.removeAt(0)
                audioPlayer.setDataSource(nextVoice)
                audioPlayer.start(AudioManager.STREAM_MUSIC)
            } else {
                outer.layout.stopPlaying()
                audioPlayer.stop()
                outer.playingVoice = null
            }
        }

        override fun onInterrupt() {
        }

        /**
         * An error drops the rest of the queue, because playback is not resumed after this point.
         */
        override fun onError(error: String) {
            Logger2.log(error)
            outer.layout.stopPlaying()
            audioPlayer.stop()
            outer.playingVoice = null
        }
    }

    override fun showHint(extraHint: String) {
        showLoading()
    }

    override fun hideHint() {
        hideLoading()
    }

    /**
     * Upload callbacks may arrive off the main thread. The isAdded check keeps requireActivity
     * from throwing after the fragment has been detached.
     */
    override fun onUploadStarted(uploadId: String) {
        if (isAdded) {
            requireActivity().runOnUiThread {
                layout.updateVoiceStatus(
                    uploadId,
                    UserGenerateVoiceStatus.NORMAL
                )
            }
        }
    }

    /**
     * The file is resolved under the current user id from PreferenceStore.
     */
    override fun getVoiceFileForUpload(voice: UserGenerateBookVoice): File {
        return getVoiceFinalDir(PreferenceStore.instance.userId, voice)
    }

    /**
     * pendingVoiceId is read before subscribing, so it is already set when the presenter first
     * calls showVoiceList.
     */
    override fun initData() {
        super.initData()
        pendingVoiceId =
            requireActivity().intent.getStringExtra("key_user_generate_book_voice_data_voice_id") ?: ""
        presenter.subscribe()
        presenter.checkForceUpdate(true)
    }

    override fun updateDownloadProgress(downloadId: String, progress: Int) {
        if (isAdded) {
            requireActivity().runOnUiThread {
                layout.updateDownloadProgress(downloadId, progress)
            }
        }
    }

    /**
     * playingVoice is cleared even when the fragment is detached, so a stale voice is not played
     * later. This method is also called from the background thread in onDownloadSucceeded, and its
     * UI work is posted to the UI thread.
     */
    override fun onDownloadFailed(downloadId: String) {
        playingVoice = null
        if (isAdded) {
            requireActivity().runOnUiThread {
                ToastUtils.showDefault(getAppString(R.string.my_voice_record_download_fail))
                layout.updateVoiceStatus(downloadId, UserGenerateVoiceStatus.DOWNLOADING_ERROR)
            }
        }
    }

    override fun onUploadFailed(uploadId: String) {
        if (isAdded) {
            requireActivity().runOnUiThread {
                layout.updateVoiceStatus(uploadId, UserGenerateVoiceStatus.UPLOADING_ERROR)
            }
        }
    }

    override fun refreshVoices(viewData: List<UserGenerateBookVoice>) {
        layout.showVoices(viewData)
    }

    override fun getVoiceFile(voice: UserGenerateBookVoice): File {
        return getLocalVoiceDir(PreferenceStore.instance.userId, voice)
    }

    override fun hideLoading() {
        ToastUtils.showDefault("")
    }

    override fun showLoading() {
        layout.updateEmptyState(ArrayList())
    }

    override fun hideLoadingView() {
        ToastUtils.showDefault(getAppString(R.string.common_loading_tip))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroy()
    }

    override fun showEmptyView() {
        layout.markNoMore()
    }

    /**
     * Once the list is shown, a voice id passed in the intent is uploaded.
     */
    override fun showVoiceList(voiceList: List<UserGenerateBookVoice>) {
        layout.updateEmptyState(voiceList)
        if (pendingVoiceId.isNotBlank()) {
            uploadGeneratedVoice(pendingVoiceId)
        }
    }

    /**
     * Stops audio when the fragment stops, but only if the player reports that it is playing.
     */
    override fun onStop() {
        super.onStop()
        if (audioPlayer.isPlaying) {
            layout.stopPlaying()
            playingVoice = null
            audioPlayer.stop()
        }
    }

    /**
     * If the presenter has no voice with this id, pendingVoiceId is kept, so the next
     * showVoiceList tries again. A voice with a blank voiceId is tagged as a FIRST upload;
     * otherwise it is tagged as an EDIT.
     */
    fun uploadGeneratedVoice(generatedVoiceId: String) {
        val voice = presenter.findVoiceById(generatedVoiceId)
        if (voice != null) {
            voice.voiceStatus = UserGenerateVoiceStatus.UPLOADING
            val uuid = presenter.startUpload(voice)
            layout.moveVoiceToTop(voice)
            if (voice.voiceId.isBlank()) {
                presenter.getUuidMap()[uuid] = MyVoiceRecordUploadType.FIRST.type
            } else {
                presenter.getUuidMap()[uuid] = MyVoiceRecordUploadType.EDIT.type
            }
            pendingVoiceId = ""
        }
    }

    /**
     * Unlike the other callbacks, this one updates the layout directly, without posting to the UI
     * thread.
     */
    override fun onDownloadStarted(downloadId: String) {
        layout.updateVoiceStatus(downloadId, UserGenerateVoiceStatus.NORMAL)
    }

    /**
     * Unzips into the zip's own directory on a background thread and deletes the zip afterwards.
     * It then plays playingVoice, the voice stored by downloadVoice, rather than looking one up by
     * downloadId. Any exception along the way is reported through onDownloadFailed.
     */
    override fun onDownloadSucceeded(downloadId: String, zipFile: File) {
        doAsync {
            try {
                val dir = zipFile.parentFile
                unzip(zipFile, dir)
                zipFile.delete()
                if (isAdded) {
                    requireActivity().runOnUiThread {
                        val voice = playingVoice
                        if (voice != null) {
                            voice.voiceStatus = UserGenerateVoiceStatus.NORMAL
                            startPlayback(voice)
                        }
                    }
                }
            } catch (e: Exception) {
                onDownloadFailed(downloadId)
                e.printStackTrace()
            }
        }
    }

    override fun updateUploadProgress(uploadId: String, progress: Int) {
        if (isAdded) {
            requireActivity().runOnUiThread {
                layout.updateUploadProgress(uploadId, progress)
            }
        }
    }

    /**
     * Removes the given voice from the displayed list.
     */
    override fun uploadVoice(voice: UserGenerateBookVoice) {
        layout.removeVoice(voice)
    }

}
