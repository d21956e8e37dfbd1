/*
 * Drives page-by-page voice recording for a picture book. onFirstVisible loads either the stored
 * book or the voice through the presenter. The results come back through showBookGenerated or
 * showVoiceGenerated, which may first download and unzip pictures or takes behind a loading dialog
 * before onVoiceReady hands the voice to the layout. Recording is driven through
 * UserGenerateBookVoiceViewModel: a take name starts the recorder in the current page's folder,
 * and a false recording event stops it. Leaving with new takes asks for confirmation, and
 * finishing opens the list page for the voice type and closes this one.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.common.unzip
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getLocalImagesDir
import ai.ling.luka.app.extension.getVoiceFinalDir
import ai.ling.luka.app.extension.getVoiceKey
import ai.ling.luka.app.extension.isFullyDownloaded
import ai.ling.luka.app.extension.isImageCacheValid
import ai.ling.luka.app.extension.isRecordingFinished
import ai.ling.luka.app.extension.updateBookImages
import ai.ling.luka.app.model.entity.ui.DalteNixPage
import ai.ling.luka.app.model.entity.ui.RecordStatus
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoiceType
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.repo.UserGenerateDalteNixRepo
import ai.ling.luka.app.page.activity.UserGenerateBookVoiceListActivity
import ai.ling.luka.app.page.activity.UserGenerateDalteNixListActivity
import ai.ling.luka.app.page.layout.UserGenerateBookVoiceLayout
import ai.ling.luka.app.presenter.OssPresenter
import ai.ling.luka.app.presenter.UserGenerateBookVoicePresenter
import ai.ling.luka.app.presenter.contract.UserGenerateView
import ai.ling.luka.app.view.dialog.DownloadBookCaptureImageDialog
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.widget.dialog.DownloadBookResErrorDialog
import ai.ling.lib.skel.extension.Logger2
import ai.ling.skel.media.AudioRecorder
import ai.ling.skel.media.RecordType
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.audio.AudioPlayer2
import app.event.Event
import app.convert.UserGenerateBookMapper
import app.settings.PreferenceStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmList
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent
import permissions.dispatcher.PermissionRequest
import java.io.File
import java.lang.ref.WeakReference

/**
 * Recording requests of the voice page: the name of a take to start, recording on or off. Each is
 * handled once, so a new view does not replay them.
 */
class UserGenerateBookVoiceViewModel : ViewModel() {
    /**
     * The fragment's observer acts only on false; a true event is consumed there and ignored.
     */
    val recording = MutableLiveData<Event<Boolean>>()
    /**
     * The observer passes this name to startRecording as the take's name.
     */
    val voiceName = MutableLiveData<Event<String>>()

    /**
     * Assigns value rather than posting it, so it must be called on the main thread, as LiveData
     * requires.
     */
    fun setRecording(isRecording: Boolean) {
        recording.value = Event(isRecording)
    }

    fun setVoiceName(name: String) {
        voiceName.value = Event(name)
    }
}

/** The record control takes a tap (start or stop a take) only while recordable. */
fun View.setRecordable(recordable: Boolean) {
    isEnabled = recordable
}

/**
 * Records the user's voice page by page for a picture book (the plain variant of
 * [UserGenerateBookComplianceVoiceFragment]): the pages come from the stored book (CUSTOM) or the
 * voice (OFFICIAL), each take is written to its page's temp record path, and finishing opens the
 * list page that uploads the takes.
 */
class UserGenerateBookVoiceFragment : BaseFragment(), UserGenerateView {

    /**
     * Lazy because it needs the attached activity's application context; it is first used in
     * onFirstVisible.
     */
    private val presenter: UserGenerateBookVoicePresenter by lazy {
        UserGenerateBookVoicePresenter(this, OssPresenter(requireActivity().applicationContext))
    }

    val viewModel: UserGenerateBookVoiceViewModel by viewModels()

    /**
     * Stays null until showBookGenerated runs, so the paths that need the book return early before
     * then.
     */
    private var book: UserGenerateDalteNix? = null
    /**
     * Read by the helper callbacks; the private setter keeps writes inside this fragment.
     */
    var userGenerateVoice: UserGenerateBookVoice? = null
        private set

    /** Start of the running take, for [ElapsedTimer]. */
    var recordStartTime = 0L
    /**
     * Zero while no voice is loaded.
     */
    val totalPageCount: Int get() = userGenerateVoice?.bookPages?.size ?: 0
    /**
     * Upper limit of one take, in seconds, handed to AudioRecorder.
     */
    private val maxRecordSeconds = 180L
    val elapsedTimer by lazy { ElapsedTimer(this) }

    val player: AudioPlayer2 by lazy {
        AudioPlayer2(context).apply { setPlayerListener(AudioPlayerListener(this@UserGenerateBookVoiceFragment, this)) }
    }

    /**
     * Kept as a Lazy so that onStop can check isInitialized and does not create a recorder just to
     * stop it.
     */
    private val audioRecorderLazy = lazy {
        AudioRecorder(requireContext(), RecordType.AAC, maxRecordSeconds).apply {
            setOnRecordReady(RecordStopCallback(this@UserGenerateBookVoiceFragment))
            setOnRecordStart(RecordSavedCallback(this@UserGenerateBookVoiceFragment))
            setOnRecordSucceed(RecordCompleteCallback(this@UserGenerateBookVoiceFragment))
            setOnRecordCancelled(RecordUpdateCallback(this@UserGenerateBookVoiceFragment))
            setOnRecordFailed(RecordLevelCallback(this@UserGenerateBookVoiceFragment))
            setOnRecordReachMaxDuration(RecordProgressCallback(this@UserGenerateBookVoiceFragment))
        }
    }
    val audioRecorder: AudioRecorder by audioRecorderLazy

    val loadingDialog: DownloadBookCaptureImageDialog by lazy { DownloadBookCaptureImageDialog() }

    /**
     * Shown by showDownloadError; retryVoiceDownload dismisses it before each new attempt.
     */
    private val downloadErrorDialog: DownloadBookResErrorDialog by lazy {
        DownloadBookResErrorDialog().apply {
            contentText = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_download_res_failed)
            hintText = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_download_res_failed_hint)
            cancelText = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_download_res_failed_cancel)
            confirmText = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_download_res_failed_confirm)
            // without the pages there is nothing to record
            onCancelClick = {
                dismissDialog()
                DisableControlsAction(this@UserGenerateBookVoiceFragment)()
            }
            onConfirmClick = RetryDownloadAction(this@UserGenerateBookVoiceFragment)
        }
    }

    private val requestPermissionReasonDialog: CenterCommonDialog by lazy { CenterCommonDialog() }

    /**
     * The layout's back button counts as a close button (fromBackKey false), so with no new takes
     * the activity finishes.
     */
    val layout: UserGenerateBookVoiceLayout by lazy {
        UserGenerateBookVoiceLayout().apply {
            onBackClick = { handleBackPress(false) }
            startRecord = StartRecordClick(this, this@UserGenerateBookVoiceFragment)
            stopRecord = StopRecordClick(this@UserGenerateBookVoiceFragment)
            recordAgain = RecordAgainClick(this@UserGenerateBookVoiceFragment, this)
            playRecord = PlayPageVoiceClick(this@UserGenerateBookVoiceFragment)
            stopPlay = StopPlayClick(this@UserGenerateBookVoiceFragment)
            currentPageChanged = StopPlayOnPageChange(this@UserGenerateBookVoiceFragment)
            finishRecord = { userGenerateVoice?.let { jumpToListPage(it) } }
        }
    }

    val recordButton: View get() = layout.recordButton

    init {
        generateView {
            context?.let {
                addView(layout.createView(it), ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    /** The recorder follows the view model: a take name starts a take, recording off stops it. */
    override fun observeViewModel() {
        // Starts only while a page is shown; the cache dir is the parent folder of the page's temp
        // record path, so the take is written beside that path.
        viewModel.voiceName.observe(viewLifecycleOwner) { event ->
            val name = event.getContentIfNotHandled() ?: return@observe
            layout.currentPage?.let { page ->
                audioRecorder.setCacheDir(File(page.tempRecordPath).parentFile)
                audioRecorder.startRecording(name)
            }
        }
        // A true event is consumed and ignored; only false stops the recorder.
        viewModel.recording.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == false) audioRecorder.stopRecording(true)
        }
    }

    /**
     * Null with no activity, no extra or a value of another type, and null then takes the else
     * branches: loadBookVoice, onVoiceReady, and no list page in jumpToListPage.
     */
    private fun voiceType() =
        activity?.intent?.getSerializableExtra("key_user_generate_book_voice_type") as? UserGenerateBookVoiceType

    /**
     * Empty string when the extra is missing.
     */
    private fun bookId() = activity?.intent?.getStringExtra("picture_book_id") ?: ""

    override fun onFirstVisible() {
        super.onFirstVisible()
        presenter.subscribe()
        // CUSTOM books reach their voice through showBookGenerated, other types load the voice.
        when (voiceType()) {
            UserGenerateBookVoiceType.CUSTOM -> presenter.loadDalteNix(bookId())
            else -> presenter.loadBookVoice(bookId())
        }
    }

    override fun showVoiceGenerated(bookVoice: UserGenerateBookVoice) {
        when (voiceType()) {
            // A CUSTOM voice is shown through its book: a known book is shown again, otherwise the
            // book is loaded first.
            UserGenerateBookVoiceType.CUSTOM -> book?.let { showBookGenerated(it) } ?: presenter.loadDalteNix(bookId())
            else -> onVoiceReady(bookVoice)
        }
    }

    /**
     * Fresh pictures are downloaded first; otherwise the voice pages are rebuilt from the book when
     * their number differs from the pictures', then the voice is shown.
     */
    override fun showBookGenerated(book: UserGenerateDalteNix) {
        // The book is stored before the null check, so showVoiceZipSaved can still find it.
        this.book = book
        // Without a voice, the book is kept but nothing is shown.
        val bookVoice = book.userGenerateBookVoice ?: return
        userGenerateVoice = bookVoice
        when {
            book.isImageCacheValid() -> {
                loadingDialog.title = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_download_image_hint)
                showLoadingDialogOnce()
                presenter.downloadBookImages(book)
            }
            // Example: a voice with 10 pages for a book of 12 pictures gets its page list replaced
            // by 12 pages built from the book, then the book is saved and the result is handled on
            // the main thread.
            bookVoice.bookPages.size != book.pictures.size -> {
                bookVoice.bookPages = RealmList<DalteNixPage>().apply { addAll(UserGenerateBookMapper.toDalteNixPages(book)) }
                UserGenerateDalteNixRepo.saveUserGenerateDalteNix(book).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DalteNixVoiceAction(book, this))
            }
            else -> onVoiceReady(bookVoice)
        }
    }

    /**
     * A finished recording is downloaded to be played and edited; an unfinished one is shown for
     * recording at once.
     */
    fun onVoiceReady(voice: UserGenerateBookVoice) {
        userGenerateVoice = voice
        // Uses the modify wording for a fully downloaded voice and the finish wording otherwise.
        layout.setFinishRecordText(getAppString(if (voice.isFullyDownloaded()) R.string.ai_ling_luka_user_generate_book_voice_button_finish_modify_record else R.string.ai_ling_luka_user_generate_book_voice_button_finish_record))
        // A finished voice goes through retryVoiceDownload, so a first download and a retry take
        // the same path.
        if (voice.isRecordingFinished) retryVoiceDownload(voice) else layout.setUserGenerateVoice(voice)
    }

    fun retryVoiceDownload(voice: UserGenerateBookVoice) {
        downloadErrorDialog.dismissDialog()
        loadingDialog.title = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_download_voice_hint)
        showLoadingDialogOnce()
        presenter.downloadBookVoice(voice)
    }

    /**
     * Prevents a second show when a download step starts while the dialog is already up.
     */
    private fun showLoadingDialogOnce() {
        if (!loadingDialog.isShowing()) loadingDialog.show(fragmentManager)
    }

    /** Called on any thread: the dialogs change on the UI thread. */
    fun showDownloadError() {
        // Posted to the UI thread because showVoiceZipSaved calls this from doAsync's background
        // thread; without an activity nothing happens.
        activity?.runOnUiThread {
            loadingDialog.dismissDialog()
            downloadErrorDialog.show(fragmentManager)
        }
    }

    override fun showGenerateFailed() = showDownloadError()

    override fun showGenerateStart() {}

    override fun updateGenerateProgress(progress: Int) {
        // Example: progress 42 shows "42%" and sets the bar to 42.
        activity?.runOnUiThread {
            loadingDialog.subHint = "$progress%"
            loadingDialog.setProgress(progress)
        }
    }

    /**
     * Target folder for the downloaded voice, keyed by the stored user id.
     */
    override fun createVoiceFile(voice: UserGenerateBookVoice): File = getVoiceFinalDir(PreferenceStore.userId, voice)

    override fun createBookFile(userGenerateBook: UserGenerateDalteNix): File = userGenerateBook.getLocalImagesDir()

    /** The pictures' zip (the presenter's name): unzipped into the book, pages rebuilt and saved. */
    override fun showVoiceZipSaved(zipFile: File) {
        val book = book ?: return
        // Runs in order on a background thread: unzip, delete the zip, update the book images,
        // rebuild the pages from the book, save. Any exception shows the download error instead.
        doAsync {
            try {
                unzip(zipFile, book.getLocalImagesDir())
                zipFile.delete()
                updateBookImages(book)
                book.userGenerateBookVoice?.run {
                    bookPages = RealmList<DalteNixPage>().apply { addAll(UserGenerateBookMapper.toDalteNixPages(book)) }
                }
                // The save is started from the background thread, but its result is handled on the
                // main thread.
                UserGenerateDalteNixRepo.saveUserGenerateDalteNix(book).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DownloadImagesDoneAction(this@UserGenerateBookVoiceFragment, book))
            } catch (e: Exception) {
                showDownloadError()
                e.printStackTrace()
            }
        }
    }

    /** The voice's zip (the presenter's name). */
    override fun showBookZipSaved(zipFile: File) {
        // Unzipping runs as a background task given the zip file and this fragment.
        doAsync(task = UnzipVoicesTask(zipFile, this))
    }

    override fun showHint(extraHint: String) {
        showLoading()
    }

    override fun hideHint() {
        hideLoading()
    }

    /**
     * The page's old take is deleted off the UI thread, then the take starts under the page's name.
     */
    private fun startRecord() {
        val page = layout.currentPage ?: return
        recordButton.setRecordable(true)
        doAsync(task = StartRecordAsync(File(page.tempRecordPath), this))
    }

    /** A take started; it is written to its page's temp record path. */
    fun onRecordFileSaved(path: String) {
        Logger2.info("recording the page take into $path")
    }

    /** Shows the current page's state once the recorder is no longer recording. */
    fun refreshRecordState() {
        // Does nothing while a take is still running, so the running state is kept.
        if (audioRecorder.isRecording()) return
        elapsedTimer.cancel()
        val page = layout.currentPage ?: return
        // A page counts as finished with either a new take or an earlier finished recording;
        // otherwise it returns to idle.
        layout.recordStatus = if (page.hasNewVersionRecord || page.hasFinishedRecord) RecordStatus.FINISHED else RecordStatus.IDLE
        layout.updateRecordHint()
    }

    fun setControlsEnabled(enabled: Boolean) {
        recordButton.setRecordable(enabled)
    }

    fun recordAgain() {
        layout.currentPage?.let { layout.recordAgain(it) }
    }

    fun showPermissionReasonDialog(title: String, reason: String) {
        (activity as? BaseActivity)?.showPermissionTip(reason, title)
    }

    /**
     * Recording starts only after the microphone permission is granted.
     */
    fun onAudioPermissionGranted() = startRecord()

    /** Without the microphone the page cannot be used. */
    fun onAudioPermissionDenied() {
        dismissLoading()
        activity?.finish()
    }

    fun showAudioPermissionRationale(request: PermissionRequest) {
        // The cancel and confirm buttons hand the decision back to the pending permission request.
        requestPermissionReasonDialog.apply {
            setTitle(getAppString(R.string.ai_ling_luka_authorization_record_title))
            setContent(getAppString(R.string.ai_ling_luka_authorization_microphone_text_first_content))
            setOnCancelClick { request.cancel() }
            setOnConfirmClick { request.proceed() }
        }.show(fragmentManager)
    }

    fun showAudioPermissionNeverAskDialog() {
        CenterCommonDialog().apply {
            setTitle(getAppString(R.string.ai_ling_luka_authorization_microphone_title_not_available))
            setContent(getAppString(R.string.ai_ling_luka_authorization_microphone_text_not_available_content))
            setCancelText(getAppString(R.string.ai_ling_luka_authorization_microphone_button_not_available_deny))
            setConfirmText(getAppString(R.string.ai_ling_luka_authorization_microphone_button_not_available_allow))
            // cancel leaves the page, confirm only closes the dialog
            setOnCancelClick { activity?.finish() }
        }.show(fragmentManager)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is forwarded to UserGenerateBookVoicePermissions together with this fragment.
        UserGenerateBookVoicePermissions.handlePermissionResult(this, requestCode, grantResults)
    }

    /**
     * Returns true when the close dialog is shown, which needs a page with a new take. Otherwise a
     * close button finishes the page, and a back key is left to the activity.
     */
    fun handleBackPress(fromBackKey: Boolean): Boolean {
        val voice = userGenerateVoice
        // With no voice, or no page holding a new take, nothing would be lost, so no dialog is
        // shown.
        if (voice == null || voice.bookPages.none { it.hasNewVersionRecord }) {
            if (!fromBackKey) activity?.finish()
            return false
        }
        // The dialog actions hold only a weak reference, so a dialog that outlives the page does
        // not keep the fragment alive.
        val weakThis = WeakReference(this)
        CenterCommonDialog().apply {
            // A fully downloaded voice is being modified, so it gets the modify wording and the
            // discard-and-close action; otherwise it gets the create wording and a plain close.
            if (voice.isFullyDownloaded()) {
                setTitle(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_modify_voice_quit_title))
                setContent(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_modify_voice_quit_content))
                setCancelText(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_modify_voice_quit_cancel))
                setConfirmText(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_modify_voice_quit_confirm))
                setOnConfirmClick(DiscardTakesAndCloseAction(weakThis))
            } else {
                setTitle(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_create_voice_quit_title))
                setContent(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_create_voice_quit_content))
                setCancelText(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_create_voice_quit_cancel))
                setConfirmText(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_create_voice_quit_confirm))
                setOnConfirmClick(ClosePageAction(weakThis))
            }
        }.show(fragmentManager)
        return true
    }

    // Opens the list page of the voice's type, which uploads the new takes, and closes this page.
    private fun jumpToListPage(voice: UserGenerateBookVoice) {
        val activity = activity ?: return
        // OFFICIAL opens the voice list by voice key, and CUSTOM opens the book list by book uuid
        // (empty without a book). Any other type opens nothing, but the page still finishes.
        when (voiceType()) {
            UserGenerateBookVoiceType.OFFICIAL -> AnkoInternals.internalStartActivity(
                activity, UserGenerateBookVoiceListActivity::class.java,
                arrayOf("key_user_generate_book_voice_data_voice_id" to voice.getVoiceKey())
            )
            UserGenerateBookVoiceType.CUSTOM -> AnkoInternals.internalStartActivity(
                activity, UserGenerateDalteNixListActivity::class.java,
                arrayOf("key_record_picture_book_uuid" to (book?.bookUuid ?: ""))
            )
            else -> {}
        }
        activity.finish()
    }

    override fun onStop() {
        super.onStop()
        if (player.isPlaying) player.stop()
        // The recorder is stopped only if it was created and is recording; playback and the
        // elapsed timer stop too, so nothing keeps running while the page is hidden.
        if (audioRecorderLazy.isInitialized() && audioRecorder.isRecording()) audioRecorder.stopRecording(true)
        elapsedTimer.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }
}
