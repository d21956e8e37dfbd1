/*
 * Shows a preview of one book group and plays it. onActivityCreated reads a group id from the
 * launching intent, or from saved state, and asks PreviewBookPresenter to load it. The presenter
 * answers through showGroup, which resizes page image URLs, binds the layout and lists the book's
 * modes. Most playback callbacks go straight to PreviewBookLayout. A user-generated voice reaching
 * showVoice is downloaded through UserGenerateBookVoicePresenter, with a progress dialog and a
 * retry dialog. Playback stops in onPause and onStop, and the presenter is released in onDestroy.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.common.unzip
import ai.ling.luka.app.extension.ImageUtils
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getVoiceFinalDir
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.DalteNixVoice
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.page.adapter.PreviewModePagerAdapter
import ai.ling.luka.app.page.layout.PreviewBookLayout
import ai.ling.luka.app.presenter.OssPresenter
import ai.ling.luka.app.presenter.PreviewBookPresenter
import ai.ling.luka.app.presenter.UserGenerateBookVoicePresenter
import ai.ling.luka.app.presenter.contract.DalteNixPlayerView
import ai.ling.luka.app.presenter.contract.UserGenerateView
import ai.ling.luka.app.view.dialog.DownloadBookCaptureImageDialog
import ai.ling.luka.app.widget.dialog.DownloadBookResErrorDialog

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.matchParent

import java.io.File

class PreviewBookFragment : BaseFragment(), DalteNixPlayerView, UserGenerateView {

    /**
     * Set only by showGroup. onPause treats null as meaning nothing has loaded yet.
     */
    private var dalteNixGroup : DalteNixGroup? = null
    /**
     * The voice last clicked on any mode page, set by the click handler built in
     * createModeFragment.
     */
    private var selectedVoice : DalteNixVoice? = null
    /**
     * Filled in onActivityCreated, written back in onSaveInstanceState and reused by
     * reloadBookGroup.
     */
    private var bookGroupId : String = ""
    val presenter by lazy { PreviewBookPresenter(this) }
    val layout by lazy { PreviewBookLayout(this, presenter) }
    /**
     * Built lazily because requireActivity needs the fragment to be attached. Its first use is in
     * startVoiceDownload.
     */
    private val userGenerateContentPresenter by lazy {
        UserGenerateBookVoicePresenter(this, OssPresenter(requireActivity().applicationContext))
    }

    /**
     * The voice being downloaded, kept so the error dialog's confirm button can retry the same
     * voice. Its cancel button clears it.
     */
    private var userGenerateBookVoice: UserGenerateBookVoice? = null

    /**
     * A progress dialog for voice downloads. updateGenerateProgress feeds it, and its button
     * closes the host activity.
     */
    private val downloadDialog by lazy {
        DownloadBookCaptureImageDialog().apply {
            title = getAppString(R.string.generating_book)
            onButtonClick = {
                activity?.finish()
            }
        }
    }

    private val downloadErrorDialog by lazy {
        DownloadBookResErrorDialog().apply {
            contentText = getAppString(R.string.download_book_fail)
            hintText = getAppString(R.string.download_book_tips)
            cancelText = getAppString(R.string.to_controller)
            confirmText = getAppString(R.string.confirm_download)
            // Dropping the stored voice makes a later confirm do nothing.
            onCancelClick = {
                userGenerateBookVoice = null
            }
            // A retry goes back through showVoice. That reopens the progress dialog and starts the
            // download again.
            onConfirmClick = {
                userGenerateBookVoice?.let {
                    showVoice(it)
                }
            }
        }
    }

    /**
     * The lambda reads context, so no view is added while the fragment has none.
     */
    init {
        generateView {
            context?.also {
                addView(layout.createView(it), ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    /**
     * Closes the progress dialog and redraws the current book.
     */
    override fun showGenerateStart() {
        downloadDialog.dismissDialog()
        presenter.reloadCurrentBook()
    }

    override fun showVoiceGenerated(bookVoice : UserGenerateBookVoice) {

    }

    /**
     * The same value sets the text and the bar, so 42 shows "42%" beside a bar at 42.
     */
    override fun updateGenerateProgress(progress : Int) {
        downloadDialog.subHint = "$progress%"
        downloadDialog.setProgress(progress)
    }

    override fun showBookGenerated(book : UserGenerateDalteNix) {
        throw UnsupportedOperationException()
    }

    /**
     * The cast throws ClassCastException for any other voice type. When it passes, Kotlin
     * smart-casts the parameter for the call below.
     */
    override fun showVoice(pictureVoice: DalteNixVoice) {
        pictureVoice as UserGenerateBookVoice
        startVoiceDownload(pictureVoice)
    }

    override fun showGenerateFailed() {
        downloadDialog.dismissDialog()
        downloadErrorDialog.showDialog(fragmentManager)
    }

    /**
     * Order matters here: remember the voice for a retry, close any error dialog left open, show
     * progress, and only then start the download.
     */
    fun startVoiceDownload(userGenerateBookVoice : UserGenerateBookVoice) {
        this.userGenerateBookVoice = userGenerateBookVoice
        downloadErrorDialog.dismissDialog()
        downloadDialog.showDialog(fragmentManager)
        userGenerateContentPresenter.downloadBookVoice(userGenerateBookVoice)
    }

    /**
     * Target location for the downloaded voice, taken from getVoiceFinalDir with the voice's owner
     * id.
     */
    override fun createVoiceFile(voice : UserGenerateBookVoice) : File {
        return getVoiceFinalDir(voice.ownerId, voice)
    }

    override fun showVoiceZipSaved(zipFile : File) {
        throw UnsupportedOperationException()
    }

    override fun createBookFile(userGenerateBook : UserGenerateDalteNix) : File {
        throw UnsupportedOperationException()
    }

    /**
     * Unzipping runs off the main thread, into the folder that holds the zip. Dialog and reload
     * work is posted back to the UI thread and is skipped if the fragment has no activity. Any
     * exception opens the retry dialog through showGenerateFailed.
     */
    override fun showBookZipSaved(zipFile : File) {

        doAsync {
            try {
                val fileDir = zipFile.parentFile
                unzip(zipFile, fileDir)
                activity?.runOnUiThread {
                    downloadDialog.dismissDialog()
                    presenter.reloadCurrentBook()
                }
            } catch (exception: Exception) {
                activity?.runOnUiThread {
                    showGenerateFailed()
                }
                exception.printStackTrace()
            }
        }
    }

    override fun showGroup(it : DalteNixGroup) {
        this.dalteNixGroup = it
        // Page images are requested at four fifths of the layout size
        it.currentDalteNix?.bookPages?.apply{
            forEach{
                // URLs are rewritten in place on the group's pages. With a 999 by 600 page the
                // request is 3996 / 5 = 799 by 480, because multiplying first keeps integer
                // division exact for multiples of five.
                it.pageImageUrl = ImageUtils.resizeImageUrl(it.pageImageUrl,
                        width * 4 / 5,
                        height * 4 / 5
                ).toString()
            }
        }
        // The presenter gets the group before the view is rebuilt from it.
        dalteNixGroup?.let { presenter.setBookGroup(it) }
        updateBookView()
    }

    /**
     * Resetting currentIndex to 0 makes every rebuilt view start at the first page. The mode list
     * is skipped if there is no context, no current book or no modes.
     */
    fun updateBookView() {
        dalteNixGroup?.let { layout.bindBookGroup(it) }
        presenter.currentIndex = 0
        layout.refreshBookView()
        context?.also {context ->
            dalteNixGroup?.currentDalteNix?.dalteNixModes?.
                    map{it.modeName}
                    ?.also {
                        layout.showModes(context, it)
                    }
        }
    }

    override fun showPause() {
        layout.showPause()
    }

    override fun showPrevious() {
        layout.showPrevious()
    }

    override fun showNext() {
        layout.showNext()
    }

    override fun showPlayStart() {
        layout.showPlayStart()
    }

    override fun showStop() {
        context?.also {
            layout.showStop(it)
        }
    }

    override fun showPlayEnd() {
        layout.showPlayEnd()
    }

    override fun showReady() {
        layout.showReady()
    }

    /**
     * Reloads the stored id, which is empty if none was ever found.
     */
    fun reloadBookGroup() {
        presenter.loadBookGroup(bookGroupId)
    }

    override fun showMenu(show: Boolean) {
        layout.showMenu(show)
    }

    override fun showResume() {
        layout.showResume()
    }

    override fun showLoading() {
        layout.showLoading()
    }

    override fun setEnabled(isEnable: Boolean) {
        layout.setEnabled(isEnable)
    }

    override fun showBuffering() {
        layout.showBuffering()
    }

    override fun showPosition(po: Int) {
        layout.showPosition(po)
    }

    override fun showProgress(currentProgress: Long, maxProgress: Long, isPlaying: Boolean) {
        layout.showProgress(currentProgress, maxProgress, isPlaying)
    }

    override fun showControls(show: Boolean) {
        layout.showControls(show)
    }

    override fun hideControls() {
        layout.hideControls()
    }

    override fun isShowing() : Boolean {
        return layout.isShowing()
    }

    /**
     * The presenter is subscribed before the load request, so that the reply can reach this view.
     * If the intent has no id, the id saved by onSaveInstanceState is used instead.
     */
    override fun onActivityCreated(savedInstanceState : Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.subscribe()
        bookGroupId = activity?.intent?.getStringExtra("bookGroupId") ?: ""
        if (TextUtils.isEmpty(bookGroupId)) {
            bookGroupId = savedInstanceState?.get("bookGroupId") as String
        }

        presenter.loadBookGroup(bookGroupId)
    }

    override fun showHint(extraHint: String) {

    }

    override fun hideHint() {

    }

    fun finishHostActivity() {
        activity?.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
    }

    /**
     * Stops playback only once a group has loaded. onStop stops it whatever has loaded.
     */
    override fun onPause() {
        super.onPause()
        dalteNixGroup ?: return
        presenter.stopPlayback()
    }

    /**
     * Uses the same key that onActivityCreated reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("bookGroupId", bookGroupId)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        presenter.stopPlayback()
    }

    /**
     * Builds one PreviewModeFragment per mode of the given book, or an empty list if the book or
     * its modes are null. Each voice in a mode is checked when its id equals the current voice of
     * the book's current mode, so a matching id in another mode is checked too.
     */
    fun createModeFragment(dalteNix : DalteNix?) : List<PreviewModeFragment> {
        return dalteNix?.dalteNixModes?.map { mode ->
            PreviewModeFragment().apply {
                bookMode = mode
                mode.bookVoices.forEach {
                    if (it.voiceId == dalteNix.currentMode.currentVoice?.voiceId) {
                        it.isChecked = true
                    }
                }
                // A click remembers the voice, makes the pager adapter select this page's mode,
                // and passes the voice to the presenter.
                onPictureVoiceClick = {
                    selectedVoice = it
                    (layout.modeViewPager().adapter as PreviewModePagerAdapter).selectMode(bookMode)
                    presenter.selectVoice(it)
                }
            }
        } ?: listOf()
    }

    /**
     * Page size comes from the layout and is read when showGroup resizes images.
     */
    val height : Int
        get() = layout.pageHeight()

    val width : Int
        get() = layout.pageWidth()
}
