/*
 * Shows a picture book's pages in a swipeable banner with each page's text below, plays per-page
 * audio through one MediaPlayer, and offers buying the book, recording a voice, switching voices
 * and syncing to a device. The presenter answers through showBookDetail, showVoiceList and the
 * sync and record callbacks. showBookDetail fills pageList, audioPaths and the banner adapter, and
 * showCurrentPage then resets the player to the data source for currentPage. A play tap moves the
 * player from idle to preparing with prepareAsync, then to playing in the prepared callback, and
 * pausing or completion moves it to paused. currentState drives the play button's selected look,
 * and a Handler tick refreshes the progress bar every 100 ms while audio plays. onStop resets the
 * player and onDestroy releases it.
 */
package ai.ling.luka.app.unit.bookdetail

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.IconString
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.common.BookCaptureFiles
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.getStringRes
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.resizeImageUrlWidth
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.ServerStateChecker
import ai.ling.luka.app.repo.entity.BookDetailEntity
import ai.ling.luka.app.repo.entity.BookPageEntity
import ai.ling.luka.app.repo.entity.BookPurchaseAddressEntity
import ai.ling.luka.app.repo.entity.IsFirstTimeRecordEntity
import ai.ling.luka.app.repo.entity.UiBookVoiceEntity
import ai.ling.luka.app.repo.entity.pageTypeDetail
import ai.ling.luka.app.repo.entity.pageTypeRecord
import ai.ling.luka.app.repo.entity.voiceTagOriginal
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoiceType
import ai.ling.luka.app.page.activity.UserGenerateBookVoiceActivity
import ai.ling.luka.app.unit.webview.WebViewActivity
import ai.ling.luka.app.unit.webview.WebViewExtras
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.dialog.CenterLukaDialog
import ai.ling.luka.app.view.dialog.RecordProtocolDialog
import ai.ling.luka.app.view.dialog.WheelSelectorDialog
import ai.ling.lib.skel.extension.Logger2 as Logger
import ai.ling.lib.skel.utils.NetworkUtils

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Message
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import android.text.SpannableStringBuilder
import android.text.style.LeadingMarginSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import com.bumptech.glide.Glide

import java.io.Serializable

import kotlin.properties.Delegates

import org.jetbrains.anko.appendln
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.ctx
import org.jetbrains.anko.dip
import org.jetbrains.anko.displayMetrics
import org.jetbrains.anko.horizontalProgressBar
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.viewPager
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Implements the view side of BookDetailContract; a presenter is created with this fragment and
 * setPresenter or bindPresenter can replace it.
 */
class BookDetailFragment : BaseFragment(), BookDetailContract.View {
    private val updatesPerSecond = 10
    /**
     * 1000 / 10 gives 100 ms between progress ticks.
     */
    private val updateIntervalMs = 1000 / updatesPerSecond
    /**
     * The same message code is removed in resetPlayer and onStop, which is what ends the tick
     * loop.
     */
    private val msgUpdateProgress = 1001

    /**
     * Built once per fragment from the configured base URL and opened in the web view from the
     * record protocol dialog.
     */
    private val agreementUrl = ServerStateChecker.ConfigHolder.baseUrl() +
            "luka/ugc/agreement"

    // player states
    val stateIdle = 1
    val statePlaying = 2
    val statePreparing = 3
    /**
     * Completion also lands in this state, so the next tap calls start() and MediaPlayer replays
     * the finished source from its beginning.
     */
    private val statePaused = 4

    /**
     * Runs a self-rescheduling loop: each message updates the progress bar and posts the next one
     * 100 ms later, until removeMessages clears it. The loop is started from the player's prepared
     * callback.
     */
    inner class ProgressHandler : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                msgUpdateProgress -> {
                    updateProgress()
                    sendEmptyMessageDelayed(msgUpdateProgress, updateIntervalMs.toLong())
                }
            }
        }
    }

    lateinit var bottomContainer: RelativeLayout
    lateinit var divider: View
    lateinit var playContainer: RelativeLayout
    lateinit var detailContainer: LinearLayout
    lateinit var recordContainer: RelativeLayout
    lateinit var playTitleView: TextView
    lateinit var playHintView: TextView
    lateinit var playButton: ImageView
    private lateinit var preButton: ImageView
    lateinit var nextButton: ImageView
    private var trialDialog: CenterLukaDialog? = null // 试听完毕后的提示对话框
    lateinit var bannerView: ViewPager
    lateinit var scrollView: ScrollView
    lateinit var lyricView: TextView
    lateinit var totalPageNumView: TextView
    lateinit var currentPageNumView: TextView
    lateinit var progressView: ProgressBar
    lateinit var buyBookButton: TextView
    lateinit var changeUgcButton: TextView
    lateinit var syncButton: LinearLayout
    lateinit var syncImage: ImageView

    /**
     * bookId, voiceTag, pageType and recordId are read by loadData, requestDetail and the click
     * handlers; pageType decides which bottom container is shown.
     */
    var bookId: String = ""
    var voiceTag: String = voiceTagOriginal
    var pageType: Int = pageTypeDetail
    var recordId: String = ""

    private val dialogTag = "BookDetailFragment"

    /**
     * The ids are generated once per fragment instance and assigned to the views built in init.
     */
    val bannerViewId = View.generateViewId()
    val playContainerId = View.generateViewId()
    val lyricViewId = View.generateViewId()
    private val progressViewId = View.generateViewId()

    private val progressHandler = ProgressHandler()
    /**
     * One MediaPlayer serves the whole fragment; every page change resets it rather than creating
     * a new one.
     */
    private val player = MediaPlayer()
    private var playingUrl = ""

    private lateinit var recordProtocolDialog: RecordProtocolDialog

    /**
     * Holds one audio source per page, indexed by currentPage. showBookDetail fills it with remote
     * download URLs, and loadUgcAudioPaths swaps in local recording files for a trial voice. When
     * it is empty, resetPlayer sets no data source.
     */
    private val audioPaths = mutableListOf<String>()

    private var voiceSelectorDialog: WheelSelectorDialog? = null
    /**
     * Every assignment toggles the play button, so it is selected only while the state is playing.
     */
    private var currentState: Int by Delegates.observable(stateIdle) { _, _, state ->
        playButton.isSelected = state == statePlaying
    }
    var currentPage = 0
    /**
     * Index into voiceList of the chosen voice; it stays null until a detail response or a dialog
     * choice sets it.
     */
    private var selectedIndex: Int? = null

    var bookDetail: BookDetailEntity? = null
    private var pageList: List<BookPageEntity>? = null
    var voiceList: List<UiBookVoiceEntity>? = null
    var currentVoice: UiBookVoiceEntity? = null

    private var presenter: BookDetailContract.Presenter = BookDetailPresenter(this)

    /**
     * The generateView lambdas build the layout and assign the lateinit view fields that the rest
     * of the class reads.
     */
    init {
        generateView {
            verticalLayout {
                relativeLayout {
                    bannerView = viewPager {
                        id = bannerViewId
                        // Both swipes and setCurrentItem calls end here; currentPage is updated
                        // first because showPage and showCurrentPage read it.
                        addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                            override fun onPageSelected(position: Int) {
                                currentPage = position
                                showPage(position)
                                showCurrentPage()
                            }
                        })
                    }
                    preButton = imageView {
                        // showPage hides this button on page 0, so it cannot move below the first
                        // page.
                        setOnClickListener { showPage(currentPage - 1) }
                    }
                    nextButton = imageView {
                        setOnClickListener {
                            // On the last page isLastPage returns true and may show the
                            // trial-finish dialog instead of moving forward.
                            if (!isLastPage()) {
                                showPage(currentPage + 1)
                            }
                        }
                    }
                }
                playContainer = relativeLayout {
                    id = playContainerId
                    playButton = imageView {
                        setOnClickListener {
                            val voice = currentVoice
                            // A trial voice whose local recordings do not cover every page only
                            // gets a toast, and the player is left untouched.
                            if (voice != null && isTrialVoice(voice) &&
                                isAudioIncomplete(voice, pageList ?: emptyList())
                            ) {
                                showNoAudioHint(voice)
                                return@setOnClickListener
                            }
                            // No branch handles statePreparing, so taps during preparation are
                            // ignored.
                            when (currentState) {
                                stateIdle -> {
                                    // The data source itself was already loaded by resetPlayer;
                                    // this only records the page's URL.
                                    playingUrl = pageList?.getOrNull(currentPage)?.downloadUrl ?: ""
                                    preparePlayer()
                                }
                                statePlaying -> {
                                    player.pause()
                                    currentState = statePaused
                                }
                                statePaused -> resumePlayer()
                            }
                        }
                    }
                    progressView = horizontalProgressBar { id = progressViewId }
                    playHintView = textView()
                }
                linearLayout {
                    currentPageNumView = textView()
                    totalPageNumView = textView()
                }
                scrollView = scrollView {
                    lyricView = textView { id = lyricViewId }
                }
                divider = view()
                bottomContainer = relativeLayout {
                    detailContainer = linearLayout {
                        buyBookButton = textView {
                            setOnClickListener {
                                // Only the first purchase address is used, through
                                // openPurchaseAddress.
                                bookDetail?.dalteNix?.purchaseAddress?.let { openPurchaseAddress(it) }
                            }
                        }
                    }
                    recordContainer = relativeLayout {
                        playTitleView = textView {
                            setOnClickListener {
                                // The loading indicator is hidden again by
                                // onFirstTimeRecordChecked or onFirstTimeRecordFailed.
                                showLoading()
                                presenter.checkFirstTimeRecord()
                            }
                        }
                        changeUgcButton = textView {
                            setOnClickListener {
                                showLoading()
                                presenter.fetchVoiceList(bookId)
                            }
                        }
                        syncButton = linearLayout {
                            syncImage = imageView()
                            setOnClickListener {
                                // The button stays disabled until onSyncSucceed or onSyncFailed
                                // re-enables it, so a second sync cannot start while one is
                                // pending.
                                syncButton.isEnabled = false
                                presenter.syncToDevice(bookId, voiceTag, hasRecordId())
                            }
                        }
                    }
                }
            }
        }
        initPlayerListeners()
    }

    override fun setPresenter(presenter: BookDetailContract.Presenter) {
        bindPresenter(presenter)
    }

    /**
     * Reuses one WheelSelectorDialog and shows it only when no fragment with dialogTag is
     * attached, so it cannot appear twice. An empty or null voice list shows a toast instead.
     */
    private fun showVoiceListDialog() {
        if (!voiceList.isNullOrEmpty()) {
            if (null == voiceSelectorDialog) {
                voiceSelectorDialog = WheelSelectorDialog()
            }
            voiceSelectorDialog?.let { dialog ->
                dialog.items = voiceList!!.map { it.name }.toMutableList()
                dialog.setOnCancel { dialog.dismiss() }
                dialog.setOnConfirm {
                    dialog.dismiss()
                    // The wheel's selectedIndex maps straight back into voiceList, so the dialog
                    // items must keep the same order as voiceList.
                    currentVoice = voiceList!![dialog.selectedIndex]
                    selectVoice(currentVoice!!, dialog)
                }
                if (parentFragmentManager.findFragmentByTag(dialogTag) == null) {
                    dialog.defaultIndex = selectedIndex ?: 0
                    dialog.selectedIndex = dialog.defaultIndex
                    dialog.showNow(parentFragmentManager, dialogTag)
                }
            }
            return
        }
        ToastUtils.show("\u8fd8\u6ca1\u6709\u5f55\u97f3")
    }

    @Suppress("UNUSED_PARAMETER")
    fun selectVoice(voice: UiBookVoiceEntity, dialog: WheelSelectorDialog, fromUser: Boolean = true) {
        selectedIndex = dialog.selectedIndex
        playHintView.text = dialog.items[dialog.selectedIndex]
        if (isTrialVoice(voice)) {
            if (isAudioIncomplete(voice, pageList!!)) {
                showNoAudioHint(voice)
            } else {
                loadUgcAudioPaths(currentVoice)
                resetPlayer()
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun showNoAudioHint(voice: UiBookVoiceEntity) {
        ToastUtils.show(getStringRes(this, R.string.book_detail_toast_no_audio))
    }

    /**
     * Lists the files in the voice's ugc directory sorted by name. Position i in audioPaths
     * matches page i only when the file names sort in page order. If voice or pageList is null,
     * nothing changes.
     */
    private fun loadUgcAudioPaths(voice: UiBookVoiceEntity?) {
        if (voice != null && pageList != null) {
            val ugcVoiceDir = BookCaptureFiles.ugcVoiceDir(voice.bookId)
            audioPaths.clear()
            ugcVoiceDir.listFiles()
                .filter { it.isFile }
                .sortedBy { it.name }
                .forEach { audioPaths.add(it.absolutePath) }
        }
    }

    private fun isTrialVoice(voice: UiBookVoiceEntity): Boolean {
        return voice.tag == BookCaptureFiles.trialTag()
    }

    /**
     * A trial voice counts as incomplete when hasAllPageAudios reports that the ugc directory
     * lacks audio for some page.
     */
    private fun isAudioIncomplete(voice: UiBookVoiceEntity, pages: List<BookPageEntity>): Boolean {
        return !BookCaptureFiles.hasAllPageAudios(BookCaptureFiles.ugcVoiceDir(voice.bookId), pages)
    }

    /**
     * With 10 pages the check is currentItem 9 + 1 == 10. With no adapter the count is null and
     * the result is false. A book not in the bookshelf, including a null flag, also gets the
     * trial-finish dialog.
     */
    private fun isLastPage(): Boolean {
        if (bannerView.currentItem + 1 == bannerView.adapter?.count) {
            if (!(bookDetail?.dalteNix?.isInBookshelf ?: false)) {
                showTrialFinishDialog()
            }
            return true
        }
        return false
    }

    /**
     * Opens the first address's URL with ACTION_VIEW, which lets the system pick a handler such as
     * a browser.
     */
    private fun openPurchaseAddress(addresses: List<BookPurchaseAddressEntity>) {
        val address = addresses.firstOrNull()
        val uri = Uri.parse(address?.url)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * Resets the player first so the previous page's audio stops and the current page's source is
     * loaded. Page types 1 and 2 show the play controls. The counter is one-based, so currentPage
     * 0 shows "1". With no pages, only the reset happens.
     */
    fun showCurrentPage() {
        resetPlayer()
        val pages = pageList
        if (pages != null && pages.isNotEmpty()) {
            val page = pages[currentPage]
            when (page.pageType) {
                1, 2 -> playContainer.show()
                else -> playContainer.hide()
            }
            currentPageNumView.text = "${currentPage + 1}"
            totalPageNumView.text = "/${bookDetail?.dalteNix?.totalPages}"
            lyricView.text = formatLyric(page.content)
            scrollView.scrollTo(0, 0)
        }
    }

    /**
     * Puts an empty line before each source line and gives it a LeadingMarginSpan that indents the
     * first line by twice the text size, so a 40 px text size gives an 80 px indent with no indent
     * on wrapped lines.
     */
    private fun formatLyric(text: CharSequence): CharSequence {
        val lines = text.split("\n")
        val builder = SpannableStringBuilder()
        for (line in lines) {
            builder.appendln()
            val indent = (lyricView.textSize * 2).toInt()
            builder.appendln(line, LeadingMarginSpan.Standard(indent, 0))
        }
        return builder
    }

    /**
     * Stops the progress ticks, returns the player to Idle and loads the data source for
     * currentPage, so a later prepareAsync has something to load. If stop() throws, the reset
     * still goes ahead.
     */
    private fun resetPlayer() {
        progressHandler.removeMessages(msgUpdateProgress)
        try {
            // stop() throws in states such as idle, which is reached after every earlier reset.
            player.stop()
        } catch (e: IllegalStateException) {
            // the player was not in a state that allows stop
        }
        try {
            player.reset()
            currentState = stateIdle
            if (audioPaths.isNotEmpty()) {
                // setDataSource is only legal in the idle state, which reset() has just produced.
                player.setDataSource(audioPaths[currentPage])
            }
        } catch (e: IllegalStateException) {
            // the player was not in a state that allows this call
        }
    }

    /**
     * prepareAsync is valid only after a data source is set. When audioPaths was empty it throws
     * IllegalStateException, and resetPlayer returns the player to idle. Success is reported
     * through the prepared listener set in initPlayerListeners.
     */
    private fun preparePlayer() {
        if (!NetworkUtils.isNetworkAvailable(ctx)) {
            ToastUtils.show(getStringRes(this, R.string.global_common_network_unavailable))
            return
        }
        try {
            player.prepareAsync()
            currentState = statePreparing
        } catch (e: IllegalStateException) {
            resetPlayer()
        }
    }

    private fun resumePlayer() {
        if (currentState == statePaused) {
            player.start()
            currentState = statePlaying
        }
    }

    private fun initPlayerListeners() {
        // Starts playback, begins the progress ticks and sets the bar's maximum to the duration,
        // so positions in milliseconds map directly onto the bar.
        player.setOnPreparedListener { mp ->
            mp.start()
            currentState = statePlaying
            progressHandler.sendEmptyMessage(msgUpdateProgress)
            progressView.max = player.duration
        }
        player.setOnBufferingUpdateListener { mp, percent ->
            Logger.info("duration = ${mp.duration}, buffer progress = ${(mp.duration * percent * 0.01).toInt()}")
            if (mp.duration > 0) {
                // Converts the buffered percentage to milliseconds: a 200000 ms track at 30
                // percent gives 60000. The update is posted 50 ms later and only when the value
                // changed.
                val bufferProgress = (percent * mp.duration * 0.01).toInt()
                if (bufferProgress != progressView.secondaryProgress) {
                    progressView.postDelayed({ progressView.secondaryProgress = bufferProgress }, 50L)
                }
            }
        }
        player.setOnInfoListener { _, _, _ -> false }
        // After any error the player is reset to idle for the current page. For the two listed
        // `what` codes, a simulated tap runs the idle branch, which prepares the player again.
        // When extra is -110 a network-timeout toast comes first. Returning true marks the error
        // handled, so MediaPlayer does not call the completion listener.
        player.setOnErrorListener { _, what, extra ->
            Logger.error("OnError: what = $what, extra = $extra")
            if (extra == -110) {
                ToastUtils.show(getStringRes(this, R.string.global_common_network_timeout))
            }
            resetPlayer()
            if (what == -38 || what == 1) {
                try {
                    playButton.performClick()
                } catch (e: Exception) {
                    // retrying playback is best effort
                }
            }
            true
        }
        // Moving to paused lets the next tap call start(), which replays the finished page.
        player.setOnCompletionListener {
            Logger.info("OnCompletion")
            currentState = statePaused
        }
    }

    /**
     * Re-applies the current page without animation only after a detail response has arrived.
     */
    override fun onResume() {
        super.onResume()

        if (null != bookDetail) {
            showPage(currentPage, smooth = false)
        }
    }

    /**
     * Runs the presenter's start, picks the bottom layout from pageType, shows loading and then
     * requests the detail for voiceTag.
     */
    override fun loadData() {
        super.loadData()

        presenter.start()
        showPageType(pageType)
        showLoading()
        requestDetail(voiceTag)
    }

    private fun hasRecordId(): Boolean {
        return recordId != ""
    }

    /**
     * The argument is passed to fetchDetail as the record id, while hasRecordId() checks the
     * recordId field.
     */
    fun requestDetail(recordId: String) {
        val child = AppRepository.currentChild()
        val childId = child?.id ?: ""
        presenter.fetchDetail(
            childId, bookId, recordId, pageType, hasRecordId()
        )
    }

    /**
     * stop() runs only while playing; reset() then returns the player to idle from the other
     * states too.
     */
    override fun onStop() {
        super.onStop()

        progressHandler.removeMessages(msgUpdateProgress)

        if (currentState == statePlaying) {
            player.stop()
        }

        player.reset()
        currentState = stateIdle
        Logger.info("curPage = $currentPage")
    }

    /**
     * After release the player cannot be used again, so nothing may touch it after onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()

        player.release()
        presenter.stop()
    }

    fun bindPresenter(presenter: BookDetailContract.Presenter) {
        this.presenter = presenter
    }

    /** 成功获取绘本详情 */
    override fun showBookDetail(content: BookDetailEntity) {
        hideLoading()
        bookDetail = content
        voiceList = content.voiceList

        voiceList?.let { formatVoiceNames(it) }

        // The selection is recomputed when none exists yet or when the buy button is not visible.
        // For voices [a, b(selected)] the index becomes 1, and when no voice is selected
        // indexOfFirst gives -1, which becomes 0. A null voiceList keeps the previous index.
        if (null == selectedIndex || View.VISIBLE != buyBookButton.visibility) {
            selectedIndex = voiceList?.indexOfFirst { it.isSelected } ?: selectedIndex
            selectedIndex = selectedIndex.let { if (-1 == it) 0 else selectedIndex }
        }

        // 显示选中的绘本/录音信息
        currentVoice = voiceList?.run {
            // Falls back to the first voice when selectedIndex is still null; an empty list gives
            // no current voice.
            if (isNotEmpty()) this[selectedIndex ?: 0]
            else null
        }

        val hint: String? = currentVoice?.name ?: getStringRes(this, R.string.book_detail_button_try_audio)
        playHintView.text = hint

        buyBookButton.text = getStringRes(
            this,
            if (bookDetail?.dalteNix?.isInBookshelf ?: false) R.string.book_detail_button_buy_again
            else R.string.book_detail_button_buy_book
        )

        // Pages are sorted by pageNumber so banner positions, currentPage and audioPaths indices
        // all refer to the same page.
        pageList = content.pictureBooksItems.sortedBy { it.pageNumber }

        // The remote URLs are loaded first; selectVoice further down may replace them with local
        // files for a trial voice.
        audioPaths.clear()
        pageList?.forEach { audioPaths.add(it.downloadUrl) }

        // The adapter is created only once, and later responses just replace its pages.
        if (null == bannerView.adapter) {
            bannerView.adapter = BannerPagerAdapter()
        }

        (bannerView.adapter as BannerPagerAdapter).setPages(pageList!!)

        if (null == voiceSelectorDialog) {
            voiceSelectorDialog = WheelSelectorDialog()
        }

        // Pre-fills the dialog with the current list and index, then applies the current voice
        // with fromUser false so the trial-voice audio switch happens without user input.
        voiceSelectorDialog?.apply {
            items = voiceList?.map { it.name }?.toMutableList() ?: mutableListOf()
            selectedIndex = this@BookDetailFragment.selectedIndex ?: 0
            defaultIndex = selectedIndex
            currentVoice?.let { selectVoice(it, this, false) }
        }

        // Moves the banner without animation and then refreshes the texts and player for
        // currentPage directly.
        showPage(currentPage, smooth = false)
        bannerView.setCurrentItem(currentPage, false)
        showCurrentPage()

        // The purchase button is shown only in the detail layout and only when the book has at
        // least one purchase address.
        if (pageType == pageTypeDetail) {
            if (content.dalteNix.purchaseAddress.isEmpty()) {
                buyBookButton.hide()
            } else {
                buyBookButton.show()
                buyBookButton.isEnabled = true
            }
        }
    }

    /**
     * The dialog is created on the first call and the same instance is shown again afterwards.
     */
    private fun showTrialFinishDialog() {
        if (trialDialog != null) {
            trialDialog?.show(fragmentManager)
            return
        }
        trialDialog = CenterLukaDialog()
        trialDialog?.content = getStringRes(activity, R.string.book_detail_hint_trial_finish)
        trialDialog?.show(fragmentManager)
    }

    /**
     * Any other type leaves both containers as they were.
     */
    private fun showPageType(type: Int) {
        when (type) {
            pageTypeDetail -> {
                detailContainer.show()
                recordContainer.hide()
            }
            pageTypeRecord -> {
                detailContainer.hide()
                recordContainer.show()
            }
        }
    }

    @Suppress("SameParameterValue")
    fun showPage(page: Int, smooth: Boolean = true) {
        if (null == bannerView.adapter) {
            return
        }

        if (0 == page) {
            preButton.hide()
        } else {
            if (View.VISIBLE != preButton.visibility) {
                preButton.show()
            }
        }

        bannerView.setCurrentItem(page, smooth)
    }

    override fun showError(errMsg: String) {
        hideLoading()
        ToastUtils.show(errMsg)
    }

    /**
     * currentPosition is in milliseconds, matching the maximum set from the duration.
     */
    private fun updateProgress() {
        progressView.progress = player.currentPosition
    }

    override fun onSyncSucceed() {
        // After a successful sync the detail is fetched again so the page reflects the device
        // state.
        requestDetail(voiceTag)
        syncButton.isEnabled = true
        syncImage.clearAnimation()
        ToastUtils.show(getStringRes(this, R.string.book_detail_toast_sync_to_device_succeed))
    }

    override fun onSyncFailed(error: ErrorEntity) {
        hideLoading()
        syncButton.isEnabled = true
        syncImage.clearAnimation()
        ToastUtils.show(getStringRes(this, R.string.book_detail_toast_sync_to_device_failed))
    }

    override fun onFirstTimeRecordChecked(isFirstTime: IsFirstTimeRecordEntity) {
        hideLoading()
        // The guide is marked as shown before the branch, so it is marked whichever path follows.
        AppRepository.markRecordGuideShown()

        if (isFirstTime.isFirstTime) {
            showRecordProtocolDialog()
            return
        }

        startRecordActivity()
    }

    /**
     * If the check fails, the recording screen opens without the protocol dialog.
     */
    override fun onFirstTimeRecordFailed(error: ErrorEntity) {
        hideLoading()
        startRecordActivity()
    }

    private fun startRecordActivity() {
        // The user's own voice for this published book is recorded on the voice recording screen
        ctx.startActivity<UserGenerateBookVoiceActivity>(
            "key_user_generate_book_voice_type" to UserGenerateBookVoiceType.OFFICIAL,
            "picture_book_id" to bookId)
    }

    /**
     * A new dialog is built each time. Agreeing dismisses it and opens the recording screen, and
     * the protocol link opens agreementUrl in the web view.
     */
    private fun showRecordProtocolDialog() {
        recordProtocolDialog = RecordProtocolDialog()
        recordProtocolDialog.onButtonClick = {
            recordProtocolDialog.dismiss()
            startRecordActivity()
        }
        recordProtocolDialog.onProtocolClick = {
            ctx.startActivity<WebViewActivity>(
                WebViewExtras.urlKey() to agreementUrl
            )
        }
        recordProtocolDialog.buttonText = getStringRes(this, R.string.audio_record_dialog_button_agree)
        recordProtocolDialog.show(fragmentManager)
    }

    /**
     * Only in the record layout, it shows a focusable tip popup anchored to the change-voice
     * button. With a density of 2, a button x of 600 px and a divider y of 1200 px, the popup goes
     * to x 554 and y 1000.
     */
    fun showVoicePopup() {
        if (pageType == pageTypeRecord) {
            val lineSpace = 1.2f
            val layoutParam =
                LinearLayout.LayoutParams(wrapContent, wrapContent)
            val tip1 = TextView(ctx).apply {
                text = getStringRes(this, R.string.book_detail_popup_title)
                typeface = Typeface.DEFAULT_BOLD
                textSize = TextSizes.largeTextSize
                setTextColor(ColorConstants.parse("#492506"))
                setLineSpacing(0f, lineSpace)

                layoutParams = layoutParam
            }

            val tip2 = TextView(ctx).apply {
                text = getStringRes(this, R.string.book_detail_popup_content)
                textSize = TextSizes.largeTextSize
                setTextColor(ColorConstants.parse("#492506"))
                setLineSpacing(0f, lineSpace)
                layoutParams = layoutParam
            }

            val tipContainer =
                LinearLayout(ctx).apply {
                    addView(tip1)
                    addView(tip2)

                    background = ResourceManager.icon(IconString.BG_GUIDE_TIP_RIGHT)
                    layoutParams = layoutParam
                    orientation = LinearLayout.VERTICAL

                    topPadding = context.dip(12)
                    leftPadding = context.dip(12)
                }

            val popup = PopupWindow(
                tipContainer, wrapContent,
                wrapContent, true
            ).apply {
                // Together with isOutsideTouchable, the background lets touches outside the window
                // reach the interceptor below, which dismisses on ACTION_OUTSIDE.
                setBackgroundDrawable(BitmapDrawable())
                isOutsideTouchable = true
                isClippingEnabled = false
                // Any dismissal, by outside touch or otherwise, notifies AppRepository.
                setOnDismissListener {
                    AppRepository.onPopupDismissed()
                }
                setTouchInterceptor { _, event ->
                    if (event.action == MotionEvent.ACTION_OUTSIDE) {
                        dismiss()
                        true
                    } else {
                        false
                    }
                }
            }

            val locationArr = IntArray(2)
            val buttonArr = IntArray(2)
            changeUgcButton.getLocationInWindow(locationArr)
            divider.getLocationInWindow(buttonArr)

            popup.showAtLocation(
                divider, Gravity.NO_GRAVITY,
                locationArr[0] - requireActivity().dip(23),
                buttonArr[1] - requireActivity().dip(100)
            )
        }
    }

    override fun onRetry() {
        showLoading()
    }

    /**
     * Names are formatted before the list is stored, so the dialog shows the trial-hint label.
     */
    override fun showVoiceList(voices: MutableList<UiBookVoiceEntity>) {
        hideLoading()
        formatVoiceNames(voices)
        voiceList = voices
        showVoiceListDialog()
    }

    /**
     * Rewrites trial voices' names in place by formatting the hint string with the existing name;
     * other voices keep their names.
     */
    private fun formatVoiceNames(voices: List<UiBookVoiceEntity>) {
        for (voice in voices) {
            if (voice.tag == BookCaptureFiles.trialTag()) {
                voice.name = String.format(getStringRes(this, R.string.book_detail_text_play_hint), voice.name)
            }
        }
    }

    override fun onVoiceListFailed(error: ErrorEntity) {
        hideLoading()
        ToastUtils.show(error.message)
    }

    /**
     * Each page gets one ImageView created in instantiateItem and removed in destroyItem. That
     * view is also the key object, so isViewFromObject compares by identity.
     */
    inner class BannerPagerAdapter : PagerAdapter() {
        private val pages = ArrayList<BookPageEntity>()

        fun setPages(data: List<BookPageEntity>) {
            pages.clear()
            pages.addAll(data)
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return pages.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context)
            imageView.backgroundColor =
                ColorConstants.withAlpha(ResourceManager.color(AppColor.SIMILAR_BLACK), 0.05f)
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            imageView.adjustViewBounds = true
            // Requests the image resized to the screen width in pixels; a failed load shows the
            // book-detail placeholder.
            val url = pages[position].imageUrl.resizeImageUrlWidth(container.context.displayMetrics.widthPixels).toString()
            Logger.info("url = $url")
            Glide.with(container.context).load(url).error(R.drawable.place_holder_book_detail).dontAnimate()
                .into(imageView)
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }
}
