/*
 * Shows a DalteNix mode's book voices through DalteNixModeLayout and passes its item, play and pay
 * clicks to callbacks set by the host. It downloads user-generated voices behind a progress
 * dialog, and it offers a retry dialog when a download fails. It sends official voices to the
 * device through PlayWithDevicePresenter and reports the result as a toast. The presenters call
 * back through the UserGenerateView and RobotControlView methods, and downloads share state
 * through pendingUserVoice and downloadConfirmed. The book fields must be set before the layout is
 * first accessed, because the layout copies them once when it is created.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.common.unzip
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getVoiceFinalDir
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.manager.robot.RobotPlayerSendMessageResult
import ai.ling.luka.app.model.entity.ui.OfficialDalteNixVoice
import ai.ling.luka.app.model.entity.ui.DalteNixMode
import ai.ling.luka.app.model.entity.ui.DalteNixVoice
import ai.ling.luka.app.model.entity.ui.PlayStatus
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.entity.ui.VoiceType
import ai.ling.luka.app.page.layout.DalteNixModeLayout
import ai.ling.luka.app.page.startActivityWithAuthority
import ai.ling.luka.app.presenter.OssPresenter
import ai.ling.luka.app.presenter.PlayWithDevicePresenter
import ai.ling.luka.app.presenter.RobotFeatureChecker
import ai.ling.luka.app.presenter.UserGenerateBookVoicePresenter
import ai.ling.luka.app.presenter.contract.RobotControlView
import ai.ling.luka.app.presenter.contract.UserGenerateView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.dialog.DownloadBookCaptureImageDialog
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.widget.dialog.DownloadBookResErrorDialog
import ai.ling.lib.skel.utils.NetworkUtils as NetworkUtil
import analytics.AnalysisManager
import android.view.ViewGroup
import java.io.File
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

class DalteNixModeFragment :
  BaseFragment(),
  UserGenerateView,
  RobotControlView {
  override fun getTitle(): String {
    return ""
  }

  override fun onNoRobot() {
  }

  override fun onNotLoggedIn() {
  }

  override fun onNoChild() {
  }

  /**
   * Callbacks for the host to set; the defaults do nothing.
   */
  var onPictureVoiceClick: (DalteNixVoice) -> Unit = {}
  var onUserGenerateVoicePlayClick: (UserGenerateBookVoice) -> Unit = {}
  var onBookVoiceGetPayed: (DalteNixVoice) -> Unit = {}
  /**
   * The layout copies bookTitle and storyName when it is created, so later changes to them don't
   * reach it; storyName, encodedBookId and bookGroupId are also read at click time to build a
   * Story.
   */
  var bookTitle = ""
  var userId = ""
  var encodedBookId = ""
  var storyName = ""
  var bookGroupId = ""
  /**
   * Set by onResume, so that setUserVisibleHint refreshes the list only after the first resume.
   */
  private var resumed = false
  /**
   * True once the user cancels the progress dialog, which stops a later unzip failure from opening
   * the error dialog; reset to false when each download starts.
   */
  private var downloadConfirmed = false
  /**
   * Holds the voice of the last started download so the error dialog can retry it; cleared when
   * the user cancels the error dialog.
   */
  private var pendingUserVoice: UserGenerateBookVoice? = null

  private val playWithDevicePresenter by lazy {
    PlayWithDevicePresenter(this)
  }
  private val deviceFeaturePresenter by lazy {
    RobotFeatureChecker()
  }
  /**
   * Uses requireActivity, so it must first be accessed while the fragment is attached.
   */
  private val userGenerateContentPresenter by lazy {
    UserGenerateBookVoicePresenter(
      this,
      OssPresenter(requireActivity().applicationContext)
    )
  }
  private val downloadDialog by lazy {
    DownloadBookCaptureImageDialog().apply {
      title = getAppString(R.string.downloading)
      buttonText = getAppString(R.string.label_cancel)
      // The flag is set before the downloads are cancelled, so a failure caused by the cancel
      // shows no error dialog.
      onButtonClick = {
        downloadConfirmed = true
        userGenerateContentPresenter.cancelDownloads()
        dismiss()
      }
    }
  }
  private val downloadErrorDialog by lazy {
    DownloadBookResErrorDialog().apply {
      contentText = getAppString(R.string.story_download_doc_book_content)
      hintText = getAppString(R.string.story_download_doc_book_hint)
      cancelText = getAppString(R.string.story_download_doc_book_cancel)
      confirmText = getAppString(R.string.story_download_doc_book_done)
      onCancelClick = {
        pendingUserVoice = null
      }
      // A retry goes back through startUserVoiceDownload with the same voice, and that call also
      // dismisses this dialog.
      onConfirmClick = {
        pendingUserVoice?.let {
          startUserVoiceDownload(it)
        }
      }
    }
  }
  private val currentDeviceNotSupportFeatureDialog by lazy {
    CenterCommonDialog().apply {
      title = this@DalteNixModeFragment.getString(R.string.label_not_headphone_device_title)
      content = this@DalteNixModeFragment.getString(R.string.label_not_headphone_device_content)
      confirmText = this@DalteNixModeFragment.getString(R.string.label_got_it)
      setShowCancel(false)
    }
  }

  val layout by lazy {
    DalteNixModeLayout().apply {
      bookId = this@DalteNixModeFragment.bookTitle
      bookTitle = this@DalteNixModeFragment.storyName
      onItemClick = {
        onPictureVoiceClick(it)
      }
      onDownloadUserGenerateVoiceClick = {
        startUserVoiceDownload(it)
      }
      onUserGenerateVoicePlayClick = {
        this@DalteNixModeFragment.onUserGenerateVoicePlayClick(it)
      }
      onVoicePayClick = {
        onBookVoiceGetPayed(it)
      }
      // After the authority check, the cases are tried in order: an unsupported device shows a
      // dialog, a non-blank hint is shown as a toast, and only an OfficialDalteNixVoice is sent.
      // For example, on a supported device with an empty hint, an official voice is sent as a
      // one-element list, and any other voice type does nothing.
      playWithLukaClick = { voice, hint ->
        requireContext().startActivityWithAuthority(action = {
          when {
            !deviceFeaturePresenter.isDeviceFeatureSupported() -> {
              currentDeviceNotSupportFeatureDialog.showSafely(fragmentManager)
            }
            hint.isNotBlank() -> ToastUtils.show(hint)
            voice is OfficialDalteNixVoice -> {
              playWithDevicePresenter.playAllWithDevice(
                listOf(
                  Story(voice.voiceId).apply {
                    storyName = this@DalteNixModeFragment.storyName
                    voiceTag = voice.voiceTag
                    voiceVersion = voice.voiceVersion
                    encodedBookId = this@DalteNixModeFragment.encodedBookId
                    bookGroupId = this@DalteNixModeFragment.bookGroupId
                    voiceType = VoiceType.Book
                  }
                )
              )
              AnalysisManager.track(AnalysisEventPool2.DalteNixDetailAudioActionTrigger)
            }
          }
        })
      }
    }
  }

  init {
    // The view is added only when a context is available at build time.
    content {
      context?.let {
        addView(
          layout.createView(it),
          ViewGroup.LayoutParams(matchParent, wrapContent)
        )
      }
    }
  }

  /**
   * Set by the host, and shown again on resume and whenever the fragment becomes visible.
   */
  var dalteNixMode: DalteNixMode? = null

  // Every voice except the one currently playing is shown as idle
  private fun showDalteNixMode(dalteNixMode: DalteNixMode) {
    // The mode's voices are changed in place, and the same object is passed to the layout.
    layout.showDalteNixMode(
      dalteNixMode.also { mode ->
        mode.bookVoices.forEach {
          if (it.uniqueVoiceId != playingVoiceId) {
            it.playStatus = PlayStatus.IDLE
          }
        }
      }
    )
  }

  /**
   * The steps run in this order: remember the voice for retry, close any earlier error dialog,
   * clear the cancel flag, and show the progress dialog before the download starts, so progress
   * callbacks update a dialog that is already showing.
   */
  private fun startUserVoiceDownload(userGenerateBookVoice: UserGenerateBookVoice) {
    pendingUserVoice = userGenerateBookVoice
    downloadErrorDialog.dismissSafely()
    downloadConfirmed = false
    downloadDialog.showDialog(fragmentManager)
    userGenerateContentPresenter.downloadBookVoice(userGenerateBookVoice)
  }

  /**
   * extraHint is not shown; only the loading indicator is shown.
   */
  override fun showHint(extraHint: String) {
    showLoading()
  }

  override fun hideHint() {
    hideLoading()
  }

  override fun showVoiceGenerated(bookVoice: UserGenerateBookVoice) {
    throw UnsupportedOperationException()
  }

  override fun showBookGenerated(book: UserGenerateDalteNix) {
    throw UnsupportedOperationException()
  }

  override fun isRobotBusy(): Boolean {
    return NetworkUtil.isConnected(context)
  }

  /**
   * Each listed result maps to one toast, and other results show nothing; isPlayAction doesn't
   * change the message.
   */
  override fun pushToRobotResult(
    result: RobotPlayerSendMessageResult,
    isPlayAction: Boolean
  ) {
    when (result) {
      RobotPlayerSendMessageResult.Success -> {
        ToastUtils.show(
          getString(R.string.label_send_to_luka_success)
        )
      }
      RobotPlayerSendMessageResult.Busy -> {
        ToastUtils.show(
          getAppString(R.string.label_robot_is_busy)
        )
      }
      RobotPlayerSendMessageResult.RobotOffline -> {
        ToastUtils.show(
          getAppString(R.string.label_luka_offline)
        )
      }
      RobotPlayerSendMessageResult.Failure -> {
        ToastUtils.show(
          getAppString(R.string.label_send_to_luka_failure)
        )
      }
      else -> {}
    }
  }

  /**
   * Does nothing when no mode is set.
   */
  fun clearCheckedVoices() {
    dalteNixMode?.bookVoices?.forEach {
      it.isChecked = false
    }
  }

  override fun createBookFile(userGenerateBook: UserGenerateDalteNix): File {
    throw UnsupportedOperationException()
  }

  override fun showBookZipSaved(zipFile: File) {
    // Runs on a background thread, unzips into the zip's own directory and then deletes the zip.
    // The progress dialog is closed on the UI thread.
    doAsync {
      try {
        val targetDir = zipFile.parentFile
        unzip(zipFile, targetDir)
        zipFile.delete()
        requireActivity().runOnUiThread {
          downloadDialog.dismissSafely()
        }
      } catch (e: Exception) {
        // A failure after a user cancel is only logged. activity? skips the dialog when the
        // fragment is detached.
        if (!downloadConfirmed) {
          activity?.runOnUiThread { showGenerateFailed() }
        }
        e.printStackTrace()
      }
    }
  }

  override fun showGenerateStart() {
  }

  /**
   * For example, a progress of 42 shows "42%" as the sub-hint and sets the bar to 42.
   */
  override fun updateGenerateProgress(progress: Int) {
    downloadDialog.subHint = "$progress%"
    downloadDialog.setProgress(progress)
  }

  override fun showVoiceZipSaved(zipFile: File) {
    throw UnsupportedOperationException()
  }

  /**
   * Replaces the progress dialog with the error dialog, whose confirm button retries
   * pendingUserVoice.
   */
  override fun showGenerateFailed() {
    downloadDialog.dismissSafely()
    downloadErrorDialog.showDialog(fragmentManager)
  }

  override fun createVoiceFile(voice: UserGenerateBookVoice): File {
    return getVoiceFinalDir(voice.ownerId, voice)
  }

  override fun onResume() {
    super.onResume()
    dalteNixMode?.let {
      showDalteNixMode(it)
    }
    resumed = true
  }

  /**
   * Releasing the shared player and clearing the playing id means the next showDalteNixMode marks
   * every voice idle.
   */
  override fun onStop() {
    super.onStop()
    AudioMediaManagerSingleton.release()
    playingVoiceId = ""
  }

  /**
   * Refreshes the list when the fragment becomes visible again after it has been resumed at least
   * once.
   */
  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    if (resumed && isVisibleToUser) {
      dalteNixMode?.let {
        showDalteNixMode(it)
      }
    }
  }

  companion object {
    /**
     * Kept in the companion, so every instance shares it; it is set from outside through
     * setPlayingVoiceId and cleared in onStop.
     */
    private var playingVoiceId = ""
    fun setPlayingVoiceId(voiceId: String) {
      playingVoiceId = voiceId
    }
  }
}
