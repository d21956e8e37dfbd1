/*
 * Runs a screen for recording a voice over a picture book page by page. It wires the layout's
 * callbacks to an AudioRecorder, an AudioPlayer2 and a count-down timer. On first visibility it
 * reads the book id and voice type from the activity intent and asks
 * UserGenerateBookVoicePresenter for the book or the voice. The presenter answers through the
 * UserGenerateView callbacks, which download and unzip images or recordings and then bind the
 * voice to the layout. The book and voice fields are the state these callbacks update and the
 * dialogs read, and leaving the page with new takes first offers upload or discard dialogs.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.common.moveFile
import ai.ling.luka.app.common.unzip
import ai.ling.luka.app.extension.updateBookImages
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getLocalImagesDir
import ai.ling.luka.app.extension.getVoiceFinalDir
import ai.ling.luka.app.extension.getVoiceKey
import ai.ling.luka.app.extension.isFullyDownloaded
import ai.ling.luka.app.extension.isImageCacheValid
import ai.ling.luka.app.extension.isRecordingFinished
import ai.ling.luka.app.model.entity.ui.DalteNixPage
import ai.ling.luka.app.model.entity.ui.RecordStatus
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoiceType
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.repo.UserGenerateDalteNixRepo
import ai.ling.luka.app.page.activity.UserGenerateBookVoiceListActivity
import ai.ling.luka.app.page.activity.UserGenerateDalteNixListActivity
import ai.ling.luka.app.page.layout.UserGenerateBookComplianceVoiceLayout
import ai.ling.luka.app.presenter.OssPresenter
import ai.ling.luka.app.presenter.UserGenerateBookVoicePresenter
import ai.ling.luka.app.presenter.contract.UserGenerateView
import ai.ling.luka.app.unit.webview.WebViewActivity
import ai.ling.luka.app.view.dialog.DownloadBookCaptureImageDialog
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.widget.dialog.DownloadBookResErrorDialog
import ai.ling.luka.app.widget.dialog.UserAgreementDialog
import ai.ling.lib.skel.extension.Logger2
import android.Manifest
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Build
import android.view.ViewGroup
import app.audio.AudioPlayer2
import app.audio.AudioRecorder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmList
import ai.ling.lib.skel.extension.Logger2 as TraceLog
import app.convert.UserGenerateBookMapper
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.uiThread
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils
import settings.AppConfig
import java.io.File
import java.lang.ref.WeakReference

class UserGenerateBookComplianceVoiceFragment: BaseFragment(), UserGenerateView{

    private val createdAt = System.currentTimeMillis()

    /**
     * Built on first use and handed this fragment as its view, so the show and download callbacks
     * below come back here. subscribe in onFirstVisible and onDestroy bracket its lifetime.
     */
    private val userGenerateBookVoicePresenter: UserGenerateBookVoicePresenter by lazy{
        UserGenerateBookVoicePresenter(
            this
            , OssPresenter(requireActivity().applicationContext)
        )
    }

    private var canShowCopyRightRole = true
    private val closePageDialog: CenterCommonDialog by lazy { CenterCommonDialog() }
    /**
     * Set only for custom books, by showBookGenerated. When it is non-null, retries and list
     * navigation treat the page as a custom book.
     */
    private var book: UserGenerateDalteNix? = null
    /**
     * The voice being recorded or played. It is filled from showVoiceGenerated, showBookGenerated
     * or the save callbacks, and the close, upload and record paths do nothing while it is null.
     */
    private var voice: UserGenerateBookVoice? = null
    private val uploadHintDialog: UserAgreementDialog by lazy { UserAgreementDialog() }
    private val requestPermissionReasonDialog: CenterCommonDialog by lazy { CenterCommonDialog() }
    val downloadDialog: DownloadBookCaptureImageDialog by lazy { DownloadBookCaptureImageDialog() }
    /**
     * The timer is created with the fragment itself, so it exists before any view does. Every
     * stop, submit, finish and onStop path cancels it.
     */
    private val recordCountDownTimer = RecordingCountDownTimer(this)
    /**
     * 180 seconds, which is three minutes, passed to AudioRecorder as its limit argument.
     */
    private val recordLimitSeconds = 180
    /**
     * Path of the recorder's latest output file, set by onRecordFileReady. restoreTempRecord moves
     * that file into the current page's temp path.
     */
    private var recordedPath = ""
    /**
     * Stays false until the first startRecord call has run begin and attached the recorder to the
     * layout.
     */
    private var isRecordPrepared = false
    /**
     * Compared with Build.BRAND by exact, case-sensitive match. Only brands in this list get the
     * real microphone probe in hasAudioPermission.
     */
    private val somePhoneBrands = mutableListOf("vivo")
    /**
     * Lets onResume skip its reload on the very first resume only.
     */
    private var firstResume = true
    /**
     * Because the recorder is lazy, the temp path it receives is that of the page current at its
     * first access. Touching it in onStop also forces its creation there.
     */
    val audioRecorder: AudioRecorder by lazy {
        AudioRecorder(
            context,
            recordLimitSeconds,
            userGenerateBookVoiceLayout.currentPage?.tempRecordPath,
            AudioRecorderListener(this)
        )
    }
    private val audioPlayer: AudioPlayer2 by lazy {
        AudioPlayer2(context).apply {
            setPlayerListener(AudioPlayerListener(this@UserGenerateBookComplianceVoiceFragment))
        }
    }
    /**
     * Shared retry dialog for both download kinds. It is shown by showGenerateFailed and dismissed
     * before each new download starts.
     */
    private val downloadErrorDialog: DownloadBookResErrorDialog by lazy {
        DownloadBookResErrorDialog().apply{
            contentText = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_download_res_failed)
            hintText = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_download_res_failed_hint)
            cancelText = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_download_res_failed_cancel)
            confirmText = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_download_res_failed_confirm)
            onCancelClick = { dismiss() }
            // book?.let returns Unit whenever book is set, so the elvis only reaches the voice
            // download when book is null. A custom book therefore always retries its images, and
            // other types retry the voice.
            onConfirmClick = {
                book?.let { downloadBookImagesFlow(it) } ?: voice?.let { startPlayVoice(it) }
            }
        }
    }

    /**
     * Maps each layout event to one of the action factories below. Page-wave setup is left as a
     * no-op.
     */
    private val userGenerateBookVoiceLayout: UserGenerateBookComplianceVoiceLayout by lazy {
        UserGenerateBookComplianceVoiceLayout().apply{
            startRecord = startRecordAction()
            stopRecord = stopRecordAction()
            recordAgain = recordAgainAction()
            playRecord = playRecordAction()
            stopPlay = stopPlayAction()
            currentPageChanged = currentPageChangedAction()
            finishRecord = finishRecordAction()
            onBackClick = backClickAction()
            initPageWave = { }
            submitRecord = submitRecordAction()
        }
    }

    init {
        // The layout view is added only when a context is available at view generation. It fills
        // the fragment in both dimensions.
        generateView {
            context?.let {
                addView(userGenerateBookVoiceLayout.createView(it), ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    /**
     * Each dialog action factory captures the dialog or request it acts on, so the returned lambda
     * needs no lookup when it is clicked.
     */
    private fun copyRightRoleAction(dialog: CenterCommonDialog): () -> Unit = {
        dialog.dismiss()
    }

    /**
     * Dismisses the reason dialog first, then cancels the pending permission request so the
     * permission flow ends as denied.
     */
    private fun permissionReasonCancelAction(request: PermissionRequest, dialog: CenterCommonDialog): () -> Unit = {
        dialog.dismiss()
        request.cancel()
    }

    private fun permissionReasonConfirmAction(request: PermissionRequest): () -> Unit = {
        request.proceed()
    }

    private fun uploadHintConfirmAction(voice: UserGenerateBookVoice, fragment: UserGenerateBookComplianceVoiceFragment): () -> Unit = {
        fragment.jumpToListPage(voice)
    }

    private fun uploadHintAgreementAction(fragment: UserGenerateBookComplianceVoiceFragment): () -> Unit = {
        fragment.activity?.let {
            AnkoInternals.internalStartActivity(it, WebViewActivity::class.java, arrayOf<Pair<String, Any?>>("key_url" to "https://agreement.example/ugc/agreement"))
        }
    }

    private fun neverAskAgainConfirmAction(dialog: CenterCommonDialog): () -> Unit = {
        dialog.dismiss()
    }

    /**
     * Deny on the "microphone unavailable" dialog closes the whole activity, while allow only
     * dismisses the dialog.
     */
    private fun neverAskAgainCancelAction(dialog: CenterCommonDialog): () -> Unit = {
        dialog.dismiss()
        dialog.activity?.finish()
    }

    private fun uploadHintDialogConfirmAction(voice: UserGenerateBookVoice, fragment: UserGenerateBookComplianceVoiceFragment): () -> Unit = {
        fragment.jumpToListPage(voice)
    }

    private fun uploadHintDialogAgreementAction(fragment: UserGenerateBookComplianceVoiceFragment): () -> Unit = {
        fragment.activity?.let {
            AnkoInternals.internalStartActivity(it, WebViewActivity::class.java, arrayOf<Pair<String, Any?>>("key_url" to "https://agreement.example/ugc/agreement"))
        }
    }

    /**
     * The base class handles the result first. The permission helper then routes the grant results
     * to startRecord, showPermissionReasonDialog or the denial handlers of this fragment.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) = super.onRequestPermissionsResult(requestCode, permissions, grantResults).also {
        UserGenerateBookComplianceVoicePermissions.handlePermissionResult(this, requestCode, grantResults)
    }

    /**
     * On listed brands a failed real probe goes straight to the "not available" dialog and skips
     * the request. In the China region an explanatory tip is shown before the system prompt when
     * RECORD_AUDIO is not yet held.
     */
    private fun checkRecordPermission() {
        if (!hasAudioPermission()) {
            onNeverAskAgain()
            return
        }
        if (AppConfig.isChinaRegion() && !PermissionUtils.hasSelfPermissions(context, Manifest.permission.RECORD_AUDIO)) {
            (activity as? BaseActivity)?.showPermissionTip(getAppString(R.string.ai_ling_luka_authorization_record_title), getAppString(R.string.ai_ling_luka_authorization_microphone_text_first_content))
        }
        UserGenerateBookComplianceVoicePermissions.requestAudioPermission(this)
    }

    /**
     * Clears any loading state before the dialog replaces it.
     */
    fun onNeverAskAgain() {
        dismissLoading()
        CenterCommonDialog().apply {
            setOnCancelClick(neverAskAgainCancelAction(this))
            setOnConfirmClick(neverAskAgainConfirmAction(this))
        }.run {
            setTitle(getAppString(R.string.ai_ling_luka_authorization_microphone_title_not_available))
            setContent(getAppString(R.string.ai_ling_luka_authorization_microphone_text_not_available_content))
            setCancelText(getAppString(R.string.ai_ling_luka_authorization_microphone_button_not_available_deny))
            setConfirmText(getAppString(R.string.ai_ling_luka_authorization_microphone_button_not_available_allow))
            show(fragmentManager)
        }
    }

    /**
     * Only moves the file when it exists. currentPage must be set, because the !! fails otherwise.
     */
    private fun restoreTempRecord() = File(recordedPath).let { temp -> if (temp.exists()) temp.moveFile(File(userGenerateBookVoiceLayout.currentPage!!.tempRecordPath))}

    override fun onFirstVisible() {
        super.onFirstVisible()
        userGenerateBookVoicePresenter.subscribe()
        // A missing book id becomes an empty string. The type extra must be present, because the
        // non-null cast throws when it is absent.
        val bookId = requireActivity().intent.getStringExtra("picture_book_id") ?: ""
        val type = requireActivity().intent.getSerializableExtra("key_user_generate_book_voice_type") as UserGenerateBookVoiceType

        // CUSTOM books are loaded first and reach the voice through
        // showBookGenerated. Other types load the voice directly.
        when (type) {
            UserGenerateBookVoiceType.CUSTOM -> userGenerateBookVoicePresenter.loadDalteNix(bookId)
            else -> userGenerateBookVoicePresenter.loadBookVoice(bookId)
        }
        // Permission is requested right after the data load starts, so the prompt may appear while
        // loading is still in progress.
        checkRecordPermission()
    }

    /**
     * The type is read from the intent again instead of being stored, so both entry paths use the
     * same source.
     */
    override fun showVoiceGenerated(bookVoice: UserGenerateBookVoice) {
        val bookId = requireActivity().intent.getStringExtra("picture_book_id") ?: ""
        val type = requireActivity().intent.getSerializableExtra("key_user_generate_book_voice_type") as UserGenerateBookVoiceType

        voice = bookVoice

        // A voice that is not fully downloaded gets the "finish record" label. A fully downloaded
        // one gets the "finish modify record" label.
        if (!bookVoice.isFullyDownloaded()) userGenerateBookVoiceLayout.setFinishRecordText(getAppString(R.string.ai_ling_luka_user_generate_book_voice_button_finish_record)) else userGenerateBookVoiceLayout.setFinishRecordText(getAppString(R.string.ai_ling_luka_user_generate_book_voice_button_finish_modify_record))

        when (type) {
            UserGenerateBookVoiceType.CUSTOM -> {
                // For custom books the voice alone is not enough. A missing book is loaded first,
                // and a known book goes back through showBookGenerated, which shows the voice.
                when (val currentBook = book) {
                    null -> userGenerateBookVoicePresenter.loadDalteNix(bookId)
                    else -> showBookGenerated(currentBook)
                }
            }
            else -> showVoiceDetail(bookVoice)
        }
    }

    // Prepares the upload hint dialog without showing it
    private fun showUploadHint() {
        voice?.let {
            if (it.bookPages.any { page -> page.hasNewVersionRecord }) {
                if (it.isFullyDownloaded()) {
                    uploadHintDialog.apply {
                        setTitle(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_modify_voice_upload_title))
                        setContent(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_modify_voice_upload_content))
                        cancelText = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_modify_voice_upload_cancel)
                        confirmText = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_modify_voice_upload_confirm)
                    }
                } else {
                    uploadHintDialog.apply {
                        setTitle(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_create_voice_upload_title))
                        setContent(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_create_voice_upload_content))
                        cancelText = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_create_voice_upload_cancel)
                        confirmText = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_create_voice_upload_confirm)
                    }
                }
                uploadHintDialog.setSubtitle(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_agreement_user_generate_book_voice))
                uploadHintDialog.setOnConfirmClick(uploadHintConfirmAction(it, this@UserGenerateBookComplianceVoiceFragment))
                uploadHintDialog.setOnAgreementClick(uploadHintAgreementAction(this@UserGenerateBookComplianceVoiceFragment))
            }
        }
    }

    /**
     * consumeFirstLaunchFlag decides whether to show the dialog; when it returns false, nothing is
     * shown. The dialog is confirm-only, with no cancel button and no top close.
     */
    fun showCopyRightRoleDialog() {
        if (!AppConfig.consumeFirstLaunchFlag()) return
        canShowCopyRightRole = false
        CenterCommonDialog().apply {
            setOnConfirmClick(copyRightRoleAction(this))
            setShowCancel(false)
            setHasTopCloseValue(false)
        }.run {
            setContent(getAppString(R.string.ai_ling_luka_book_record_text_book_record_msg))
            setConfirmText(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_modify_voice_quit_confirm))
            show(fragmentManager)
        }
    }

    /**
     * Returns true only when a dialog was shown because some page has a new take, so the caller
     * should not go back. A null voice returns false and finishes nothing.
     */
    fun showClosePageDialog(fromBackKey: Boolean): Boolean {
        return voice?.let {
            when{
                it.bookPages.any { page -> page.hasNewVersionRecord } -> {
                    // The cancel lambdas stay attached to the long-lived dialog, so they hold the
                    // fragment weakly and do nothing once it is gone.
                    val weakThis = WeakReference(this)
                    when{
                        // The cancel button differs by case. A fully downloaded voice offers the
                        // upload hint, and an unfinished one ends the session and closes the page.
                        it.isFullyDownloaded() -> {
                            val cancelAction = showUploadHintAction(weakThis)
                            closePageDialog.apply {
                                setTitle(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_modify_voice_quit_title))
                                setContent(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_modify_voice_quit_content))
                                setCancelText(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_modify_voice_quit_cancel))
                                setConfirmText(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_modify_voice_quit_confirm))
                                setOnCancelClick(cancelAction)
                            }
                        }
                        else -> {
                            val cancelAction = finishSessionAndCloseAction(weakThis)
                            closePageDialog.apply {
                                setTitle(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_create_voice_quit_title))
                                setContent(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_create_voice_quit_content))
                                setCancelText(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_create_voice_quit_cancel))
                                setConfirmText(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_create_voice_quit_confirm))
                                setOnCancelClick(cancelAction)
                            }
                        }
                    }
                    closePageDialog.show(fragmentManager)
                    true
                }
                else -> {
                    // Without new takes a back-button press returns false so the caller handles
                    // it. The on-screen back button finishes the activity here.
                    if (!fromBackKey) activity?.finish()
                    false
                }
            }
        } ?: false
    }

    private fun showUploadHintAction(weakThis: WeakReference<UserGenerateBookComplianceVoiceFragment>) = fun() {
        weakThis.get()?.showUploadHintDialog()
    }

    /**
     * Order matters: the session is finalised, which restores the last take, before the activity
     * finishes.
     */
    private fun finishSessionAndCloseAction(weakThis: WeakReference<UserGenerateBookComplianceVoiceFragment>) = fun() {
        weakThis.get()?.let {
            it.finishRecordingSession()
            it.activity?.finish()
        }
    }

    /**
     * The error dialog is closed first so a retry does not leave it under the progress dialog. The
     * presenter then reports progress, success or failure through the callbacks below.
     */
    private fun startPlayVoice(bookVoice: UserGenerateBookVoice) {
        downloadDialog.title = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_download_voice_hint)
        downloadErrorDialog.dismissDialog()
        downloadDialog.show(fragmentManager)
        userGenerateBookVoicePresenter.downloadBookVoice(bookVoice)
    }

    /**
     * The same reason dialog is reused, and its buttons are rebound to each new request, so they
     * always act on the latest request.
     */
    fun showPermissionReasonDialog(request: PermissionRequest) {
        dismissLoading()
        requestPermissionReasonDialog.apply {
            setOnCancelClick(permissionReasonCancelAction(request, this))
            setOnConfirmClick(permissionReasonConfirmAction(request))
        }.run {
            show(fragmentManager)
        }
    }

    /**
     * Missing or invalid image cache leads to the image download flow. Otherwise the voice pages must match the
     * book pictures one-to-one before the voice is shown.
     */
    override fun showBookGenerated(book: UserGenerateDalteNix) {
        // Stores both the book and its embedded voice, which may be null. The label below treats a
        // null voice like a fully downloaded one.
        this.book = book
        val bookVoice = book.userGenerateBookVoice
        voice = bookVoice

        if (bookVoice != null && !bookVoice.isFullyDownloaded()) userGenerateBookVoiceLayout.setFinishRecordText(getAppString(R.string.ai_ling_luka_user_generate_book_voice_button_finish_record)) else userGenerateBookVoiceLayout.setFinishRecordText(getAppString(R.string.ai_ling_luka_user_generate_book_voice_button_finish_modify_record))

        when {
            book.isImageCacheValid() -> downloadBookImagesFlow(book)
            else -> {
                if (voice == null) voice = book.userGenerateBookVoice
                voice?.let {
                    when {
                        // Example: a voice with 10 pages for a book with 12 pictures has its pages
                        // rebuilt from the book by UserGenerateBookMapper. The book is saved and
                        // bookSavedAction shows it on the main thread. Equal counts show the voice
                        // at once.
                        it.bookPages.size != book.pictures.size -> {
                            book.userGenerateBookVoice?.run { bookPages = RealmList<DalteNixPage>().apply { addAll(UserGenerateBookMapper.toDalteNixPages(book)) } }
                            UserGenerateDalteNixRepo.saveUserGenerateDalteNix(book).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(bookSavedAction(book, this@UserGenerateBookComplianceVoiceFragment))
                        }
                        else -> showVoiceDetail(it)
                    }
                }
            }
        }
    }

    /**
     * Shows the upload dialog only when some page carries a new take, with modify or create
     * wording by download state. Confirm moves on to the list page, and the agreement link opens a
     * web page.
     */
    private fun showUploadHintDialog() {
        voice?.let {
            when {
                it.bookPages.any { page -> page.hasNewVersionRecord } -> {
                    when {
                        it.isFullyDownloaded() -> {
                            uploadHintDialog.apply {
                                setTitle(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_modify_voice_upload_title))
                                setContent(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_modify_voice_upload_content))
                                cancelText = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_modify_voice_upload_cancel)
                                confirmText = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_modify_voice_upload_confirm)
                            }
                        }
                        else -> {
                            uploadHintDialog.apply {
                                setTitle(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_create_voice_upload_title))
                                setContent(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_create_voice_upload_content))
                                cancelText = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_create_voice_upload_cancel)
                                confirmText = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_create_voice_upload_confirm)
                            }
                        }
                    }
                    uploadHintDialog.setSubtitle(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_agreement_user_generate_book_voice))
                    uploadHintDialog.setOnConfirmClick(uploadHintDialogConfirmAction(it, this@UserGenerateBookComplianceVoiceFragment))
                    uploadHintDialog.setOnAgreementClick(uploadHintDialogAgreementAction(this@UserGenerateBookComplianceVoiceFragment))
                    uploadHintDialog.show(fragmentManager)
                }
                else -> Unit
            }
        }
    }

    /**
     * Re-reads the voice from the saved book, because the page list was replaced before saving.
     */
    private fun bookSavedAction(
        book: UserGenerateDalteNix,
        self: UserGenerateBookComplianceVoiceFragment
    ): (Any?) -> Unit = {
        self.voice = book.userGenerateBookVoice
        self.voice?.let { self.showVoiceDetail(it) }
    }

    /**
     * The presenter downloads the images to createBookFile and answers through
     * updateGenerateProgress, showVoiceZipSaved or showGenerateFailed.
     */
    private fun downloadBookImagesFlow(userGenerateBook: UserGenerateDalteNix) {
        downloadDialog.title = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_download_image_hint)
        downloadErrorDialog.dismissDialog()
        downloadDialog.show(fragmentManager)
        userGenerateBookVoicePresenter.downloadBookImages(userGenerateBook)
    }

    override fun createBookFile(userGenerateBook: UserGenerateDalteNix): File = userGenerateBook.getLocalImagesDir()

    override fun showGenerateStart() {}

    override fun showHint(extraHint: String) {
        showLoading()
    }

    override fun hideHint() {
        hideLoading()
    }

    /**
     * Runs after the book with rebuilt pages is saved. It closes the progress dialog and shows the
     * voice from the saved book.
     */
    private fun imagesSavedAction(fragment: UserGenerateBookComplianceVoiceFragment, book: UserGenerateDalteNix): (Any?) -> Unit = {
        fragment.downloadDialog.dismissDialog()
        fragment.voice = book.userGenerateBookVoice
        fragment.voice?.let { fragment.showVoiceDetail(it) }
    }

    /**
     * Unzipping and deleting run off the main thread, and the dialog and binding run back on it
     * through uiThread. When voice is null nothing happens and the zip file is kept.
     */
    private fun downloadVoicesSucceedTask(zipFile: File, fragment: UserGenerateBookComplianceVoiceFragment): AnkoAsyncContext<UserGenerateBookComplianceVoiceFragment>.() -> Unit = {
        fragment.voice?.let { bookVoice ->
            unzip(zipFile, fragment.createVoiceFile(bookVoice))
            zipFile.delete()
            uiThread {
                it.downloadDialog.dismissDialog()
                it.userGenerateBookVoiceLayout.bindVoice(bookVoice)
            }
        }
    }

    override fun showBookZipSaved(zipFile: File) {
        doAsync(task = downloadVoicesSucceedTask(zipFile, this))
    }

    /**
     * Example: progress 42 sets the sub-hint to "42%" and moves the bar to 42.
     */
    override fun updateGenerateProgress(progress: Int) {
        downloadDialog.subHint = "$progress%"
        downloadDialog.setProgress(progress)
    }

    override fun createVoiceFile(voice: UserGenerateBookVoice): File = getVoiceFinalDir(AppConfig.userId, voice)

    /**
     * The zip is unpacked into the book's local images directory, and the book images are updated.
     * Its pages are then rebuilt from the book before saving, so the voice matches the pictures.
     */
    override fun showVoiceZipSaved(zipFile: File) {
        doAsync {
            try {
                book?.let {
                    unzip(zipFile, it.getLocalImagesDir())
                    zipFile.delete()
                    updateBookImages(it)

                    it.userGenerateBookVoice?.run {
                        bookPages = RealmList<DalteNixPage>().apply {
                            addAll(
                                UserGenerateBookMapper.toDalteNixPages(
                                    it
                                )
                            )
                        }
                    }

                    UserGenerateDalteNixRepo.saveUserGenerateDalteNix(it).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(imagesSavedAction(this@UserGenerateBookComplianceVoiceFragment, it))
                }
            } catch (e: Exception) {
                // Any exception in the unzip, update or save steps is reported on the main thread
                // as a failed download, which offers the retry dialog.
                uiThread { f -> f.showGenerateFailed() }
                e.printStackTrace()
            }
        }
    }

    override fun showGenerateFailed() {
        downloadDialog.dismissDialog()
        downloadErrorDialog.show(fragmentManager)
    }

    /**
     * Pairs with subscribe in onFirstVisible.
     */
    override fun onDestroy() {
        super.onDestroy()
        userGenerateBookVoicePresenter.onDestroy()
    }

    /**
     * Start and record-again buttons never record directly. They go through the permission
     * request, whose grant path calls startRecord.
     */
    private fun startRecordAction(): (DalteNixPage) -> Unit = {
        UserGenerateBookComplianceVoicePermissions.requestAudioPermission(this)
    }

    /**
     * Listed brands whose probe fails close the activity instead of recording.
     */
    fun startRecord(){
        if (!hasAudioPermission()){
            onPermissionDenied()
            return
        }

        // The first call only prepares the recorder
        if (!isRecordPrepared) {
            audioRecorder.begin()
            userGenerateBookVoiceLayout.setMediaRecorder(audioRecorder)
            isRecordPrepared = true
            return
        }

        // Needs a voice and a current page. The old temp file is deleted off the main thread
        // before recording restarts, so a new take does not mix with the previous one.
        voice?.let {
            val file = File(userGenerateBookVoiceLayout.currentPage!!.tempRecordPath)
            doAsync(task = startRecordTask(file, this))
        }
    }

    private fun startRecordTask(file: File, fragment: UserGenerateBookComplianceVoiceFragment): AnkoAsyncContext<UserGenerateBookComplianceVoiceFragment>.() -> Unit = {
        if (file.exists()) file.delete()
        uiThread {
            // The recorder begins before the status becomes RECORDING and the timer starts, so the
            // UI only shows recording once begin has been called.
            fragment.audioRecorder.begin()
            // pausePlayer starts the recorder and the layout's wave refresh
            fragment.userGenerateBookVoiceLayout.pausePlayer()
            fragment.userGenerateBookVoiceLayout.recordStatus = RecordStatus.RECORDING
            fragment.recordCountDownTimer.start()
        }
    }

    /**
     * Stop and submit both cancel the timer before stopping the recorder, so its count-down ends
     * with the take.
     */
    private fun stopRecordAction(): (DalteNixPage) -> Unit = {
        recordCountDownTimer.cancel()
        audioRecorder.stopRecording()
    }

    private fun recordAgainAction(): (DalteNixPage) -> Unit = {
        UserGenerateBookComplianceVoicePermissions.requestAudioPermission(this)
    }

    private fun playRecordAction(): (DalteNixPage) -> Unit = {
        userGenerateBookVoiceLayout.currentPage?.let { page -> audioPlayer.play(page.tempRecordPath) }
    }

    private fun stopPlayAction(): (DalteNixPage) -> Unit = {
        audioPlayer.stop()
    }

    /**
     * Playback of the previous page's take is stopped before the new page's temp take is loaded.
     */
    private fun currentPageChangedAction() = fun(_: DalteNixPage) {
        if (audioPlayer.isPlaying) audioPlayer.stop()
        userGenerateBookVoiceLayout.loadTempRecord()
    }

    private fun finishRecordAction() = fun() {
        showUploadHintDialog()
    }

    private fun backClickAction() = fun() {
        showClosePageDialog(false)
    }

    /**
     * Ends recording for the page: the timer stops, the recorder's last output is moved into the
     * page's temp path and reloaded, and the status becomes FINISHED.
     */
    fun finishRecordingSession() {
        recordCountDownTimer.cancel()
        restoreTempRecord()
        userGenerateBookVoiceLayout.loadTempRecord()
        userGenerateBookVoiceLayout.recordStatus = RecordStatus.FINISHED
    }

    private fun showVoiceDetail(bookVoice: UserGenerateBookVoice) {
        // A voice whose recording is finished is downloaded and played. Otherwise it is bound to
        // the layout for recording.
        if (bookVoice.isRecordingFinished) startPlayVoice(bookVoice) else userGenerateBookVoiceLayout.bindVoice(bookVoice)
    }

    // After uploading, opens the list page that matches the voice type and closes this page
    private fun jumpToListPage(userGenerateBookVoice: UserGenerateBookVoice) {
        // A missing or unknown type opens no page, but the activity is still finished below.
        val type = activity?.intent?.getSerializableExtra("key_user_generate_book_voice_type") as? UserGenerateBookVoiceType
        when (type) {
            UserGenerateBookVoiceType.OFFICIAL -> {
                activity?.let {
                    AnkoInternals.internalStartActivity(
                        it,
                        UserGenerateBookVoiceListActivity::class.java,
                        arrayOf<Pair<String, Any?>>("key_user_generate_book_voice_data_voice_id" to userGenerateBookVoice.getVoiceKey())
                    )
                }
            }
            UserGenerateBookVoiceType.CUSTOM -> {
                // Reuses the current intent with all its extras, only changing the target class
                // and adding the book uuid, which is empty when book is null.
                val intent = requireActivity().intent
                intent.setClass(requireContext(), UserGenerateDalteNixListActivity::class.java)
                intent.putExtra("key_record_picture_book_uuid", book?.bookUuid ?: "")
                startActivity(intent)
            }
            else -> {}
        }
        activity?.finish()
    }

    private fun submitRecordAction(): () -> Unit = {
        recordCountDownTimer.cancel()
        audioRecorder.stopRecording()
    }

    /**
     * Clears loading, then closes the activity, so no record screen stays open without a
     * microphone.
     */
    fun onPermissionDenied() {
        dismissLoading()
        Logger2.log("onPermissionDenied RECORD_AUDIO")
        requireActivity().finish()
    }

    // Some brands report the permission as granted, so recording is tried for real
    private fun hasAudioPermission(): Boolean {
        TraceLog.trace(this, "checkSomePhonePermission")
        return when {
            // A detached fragment has no context and counts as not permitted. Brands not listed
            // are trusted to the normal runtime request.
            somePhoneBrands.contains(Build.BRAND) -> if (context != null) requireContext().testRecordPermission() else false
            else -> true
        }
    }

    /**
     * Probes the microphone at 44100 Hz, stereo, 16-bit PCM with the minimum buffer. Access counts
     * as granted only when recording really starts and a read returns more than zero bytes. Every
     * path releases the AudioRecord.
     */
    private fun Context.testRecordPermission(): Boolean {
        val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_STEREO
        val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
        val SAMPLE_RATE = 44100
        val bufferSize = AudioRecord.getMinBufferSize(
            SAMPLE_RATE,
            CHANNEL_CONFIG, AUDIO_FORMAT
        )
        val audioData = ByteArray(bufferSize)

        var hasPermission = false
        var audioRecord: AudioRecord? = null
        try {
            audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT,
                bufferSize
            )
            // Starting a recorder that failed to initialise throws, which the catch reports as no
            // permission.
            audioRecord.startRecording()
        } catch (e: Exception) {
            audioRecord?.release()
            e.printStackTrace()
            return hasPermission
        }
        if (audioRecord!!.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop()
            audioRecord.release()
            return hasPermission
        } else {
            val size = audioRecord.read(audioData, 0, bufferSize)
            if (size <= 0) {
                audioRecord.stop()
                audioRecord.release()
            } else {
                audioRecord.stop()
                audioRecord.release()
                hasPermission = true
            }
        }

        return hasPermission
    }

    /**
     * The recorder prepared a new output file; a stopped take is moved from it to the page's temp
     * path.
     */
    fun onRecordFileReady(path: String) {
        recordedPath = path
    }

    /**
     * Playback of the page's take ended, completed or failed.
     */
    fun onPlaybackFinished() {
        userGenerateBookVoiceLayout.recordStatus = RecordStatus.FINISHED
    }

    /**
     * Every later resume reloads the current page's temp take from disk, for example after coming
     * back from the agreement page.
     */
    override fun onResume() {
        super.onResume()
        if (firstResume) firstResume = false else userGenerateBookVoiceLayout.loadTempRecord()
    }

    /**
     * Playback and recording are both stopped and marked FINISHED when the page leaves the screen.
     * The timer and the layout's recording display stop as well, so nothing keeps running in the
     * background.
     */
    override fun onStop() {
        super.onStop()
        if (audioPlayer.isPlaying) {
            audioPlayer.stop()
            userGenerateBookVoiceLayout.recordStatus = RecordStatus.FINISHED
        }
        if (audioRecorder.isRecording()) {
            userGenerateBookVoiceLayout.recordStatus = RecordStatus.FINISHED
            audioRecorder.stopRecording()
        }
        recordCountDownTimer.cancel()
        userGenerateBookVoiceLayout.stopRecording()
    }
}
