/*
 * Builds and drives a three-pane recording screen for a user-generated book: a page thumbnail list
 * with a finish button and progress hint, a page preview with lyric text and record and play
 * controls, and a RecordVoiceLayout recorder. bindVoice filters and sorts the pages, fills the
 * list and shows the first page; tapping a list row moves the selection and calls showPage.
 * recordStatus is the shared state: the buttons and the recorder's listener move it between IDLE,
 * PLAYING and FINISHED, and its observer turns the recorder's player and delete actions on or off.
 * Recording and playback are handed to the owner through the function-typed callbacks, and the
 * show* methods let the owner redraw each phase. createView must run first, because it sets
 * context and the lateinit views that bindVoice, duration and recordStatus use.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addButton
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.latestUserGenerateVoicePath
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageFilePath
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.resizeImageUrlHeight
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.DalteNixPage
import ai.ling.luka.app.model.entity.ui.RecordStatus
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.widget.item.DalteNixPageImageItemView
import ai.ling.luka.app.widget.recordvoiceline.RecordVoiceLayout
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import java.io.File
import kotlin.properties.Delegates
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.themedSeekBar
import org.jetbrains.anko.topOf
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import app.audio.AudioRecorder
import app.ui.theme.ThemeColors

/**
 * Holds no recording logic of its own; it keeps the selected page and recordStatus and forwards
 * every action to the callback properties or to recordVoiceLayout.
 */
class UserGenerateBookComplianceVoiceLayout() : PageLayoutBase() {

    /**
     * Translucent overlay across the whole list pane, shown only while recording, so the page list
     * cannot be tapped during a recording.
     */
    private lateinit var maskView: View
    private lateinit var imgBack: ImageView
    private lateinit var rlBackContainer: RelativeLayout

    // 录音容器
    private lateinit var rlRecordContainer: RelativeLayout
    private lateinit var rvBookImages: RecyclerView
    private lateinit var txtRecordPageNumHint: TextView
    private lateinit var txtFinishRecord: TextView
    private lateinit var imgPreview: ImageView
    private lateinit var imgRecordBg: ImageView
    private lateinit var imgRecordAnim: ImageView
    private lateinit var svLyricView: ScrollView

    private lateinit var txtPageContent: TextView

    private lateinit var progressContainer: RelativeLayout
    private lateinit var sbProgress: SeekBar
    private lateinit var imgRerecord: ImageView
    private lateinit var txtRerecord: TextView
    private lateinit var imgPlay: ImageView
    private lateinit var txtPlay: TextView

    private lateinit var rlBottomContainer: RelativeLayout
    private lateinit var vlPlayContainer: LinearLayout

    /**
     * Assigned at the start of createView; the adapter's row factory and the lazy
     * recordingAnimation both read it, so neither may run before createView.
     */
    private lateinit var context: Context
    /**
     * Set by bindVoice; updateRecordProgress reads its pages to decide whether the finish button
     * is enabled, and treats null as "nothing recorded".
     */
    private var generateVoice: UserGenerateBookVoice? = null
    /**
     * Written only by showPage; it stays null until bindVoice gets at least one page, and every
     * button handler does nothing while it is null.
     */
    var currentPage: DalteNixPage? = null
        private set

    /**
     * Index into pages of the highlighted row; setPageList resets it to 0, and the row click
     * listener keeps it in step with the tapped position.
     */
    private var selectedIndex = 0

    private lateinit var recordVoiceLayout: RecordVoiceLayout
    /**
     * The setter forwards straight to recordVoiceLayout, so assigning before createView throws for
     * the uninitialized lateinit; the recordStatus observer also pushes this value again on every
     * status change.
     */
    var duration: Long = 0
        set(value) {
            field = value
            recordVoiceLayout.setDuration(value)
        }

    /**
     * The finish button is enabled if any page has a new-version record, whatever the counts
     * passed in. The hint shows recordedNum and maxNum, which setPageList takes from files on disk
     * and from the list size.
     */
    private fun updateRecordProgress(recordedNum: Int, maxNum: Int) {
        val enableFinish = generateVoice?.bookPages?.any { it.hasNewVersionRecord } ?: false
        txtFinishRecord.isEnabled = enableFinish
        txtFinishRecord.textColor = when (enableFinish) {
            true -> ThemeColors.instance.colorSecondary
            false -> ThemeColors.instance.toColorInt("#AAAAAA")
        }
        txtFinishRecord.backgroundColor = ThemeColors.instance.toColorInt(if (enableFinish) "#FFF1E6" else "#EEEEEE")
        // For example, 10 pages of which 3 have a file at latestUserGenerateVoicePath are
        // formatted into the hint string as 3 and 10.
        txtRecordPageNumHint.text = String.format(getAppString(R.string.rake_record_page_number_hint), recordedNum, maxNum)
    }

    /**
     * Makes page the current page: it loads its image, text and record state and then asks the
     * owner to set up its waveform. It is called by bindVoice for the first page and by the list
     * click listener.
     */
    private fun showPage(page: DalteNixPage) {
        currentPage = page
        // Any "http…" value (including https) is treated as a remote URL and resized to the screen
        // height, e.g. 1920 px on a 1920-pixel-tall display; anything else is loaded as a local
        // file path.
        if (page.pageImageUrl.startsWith("http")) {
            val targetHeight = context.resources.displayMetrics.heightPixels
            val task = page.pageImageUrl.resizeImageUrlHeight(targetHeight)
            imgPreview.loadImageUrl(task.toString())
        } else {
            imgPreview.loadImageFilePath(page.pageImageUrl)
        }
        txtPageContent.text = page.pageContent
        // 已生成临时录音或云端已有录音时为完成状态
        recordStatus = if (page.hasNewVersionRecord || page.hasFinishedRecord) RecordStatus.FINISHED else RecordStatus.IDLE
        setLyricVisible(page.pageContent.isNotBlank())

        // Invoked after the status is set, so the owner's waveform setup sees the new page's
        // state.
        initPageWave(page)
    }

    private fun setLyricVisible(show: Boolean) {
        if (show) {
            svLyricView.show()
        } else {
            svLyricView.hide()
        }
    }

    /**
     * setPageList refills this list and then notifies pageAdapter; the click listener indexes into
     * it with selectedIndex and position.
     */
    private val pages = mutableListOf<DalteNixPage>()
    /**
     * Each row is a DalteNixPageImageItemView that fills the list width and is 57 dp tall.
     */
    private val pageAdapter = ItemAdapter(pages) { _: Int ->
        DalteNixPageImageItemView(context).apply {
            layoutParams = ViewGroup.LayoutParams(matchParent, dip(57))
        }
    }.apply {
        setItemBinder { itemViewHolder: ItemViewHolder, _: Int, pageNumber: Int, dalteNixPage: DalteNixPage ->
            (itemViewHolder.itemView as DalteNixPageImageItemView).apply {
                bind(dalteNixPage)
                setPageNumber(pageNumber)
            }
        }
        // Acts only when a different row is tapped: it clears the old row's isSelected flag, sets
        // the new one, refreshes both rows, then shows the page and tells the owner.
        setOnItemClickListener { _: View, _: Int, position: Int ->
            if (selectedIndex != position) {
                pages[selectedIndex].isSelected = false
                pages[position].isSelected = true
                // Both rows must be refreshed, or the old row would keep its selected look because
                // the flags live on the page objects.
                notifyItemChanged(selectedIndex)
                notifyItemChanged(position)
                selectedIndex = position
                val currentPage = pages[selectedIndex]
                showPage(currentPage)
                currentPageChanged(currentPage)
                // Uses the same rule as showPage: a temporary or a cloud record means FINISHED,
                // otherwise IDLE.
                recordStatus = if (currentPage.hasNewVersionRecord || currentPage.hasFinishedRecord) RecordStatus.FINISHED else RecordStatus.IDLE
            }
        }
    }

    // 录音动画帧时长及按钮防连点时长,500毫秒
    private val delayMillis = 500

    /**
     * Shows the progress bar area and sizes it to the current page: with text it wraps its content
     * and the lyric scroll view is shown; without text it is fixed at 48 dp and the lyrics are
     * hidden. With no current page it is only made visible.
     */
    private fun updateProgressContainer() {
        progressContainer.show()
        currentPage?.let {
            if (it.pageContent.isNotBlank()) {
                val layoutParams = progressContainer.layoutParams
                layoutParams.height = wrapContent
                progressContainer.layoutParams = layoutParams
                setLyricVisible(true)
            } else {
                val layoutParams = progressContainer.layoutParams
                layoutParams.height = progressContainer.context.dip(48)
                progressContainer.layoutParams = layoutParams
                setLyricVisible(false)
            }
        }

    }

    /**
     * Precondition: pageList must not be empty, since first() throws on an empty list; bindVoice
     * only calls it after checking this. It marks the first page selected, refills the adapter and
     * loads that page's audio into the recorder.
     */
    private fun setPageList(pageList: List<DalteNixPage>) {
        pageList.first().isSelected = true
        selectedIndex = 0
        if (pages.isNotEmpty()) {
            pages.clear()
            pageAdapter.notifyDataSetChanged()
        }
        pages.addAll(pageList)
        pageAdapter.notifyDataSetChanged()

        // Counts pages whose latest voice file exists on disk, so the hint reflects files on disk
        // rather than the page flags.
        val recordedPages = pageList.filter { File(it.latestUserGenerateVoicePath).exists() }
        updateRecordProgress(recordedPages.size, pageList.size)
        // A page with a new-version record plays its temporary file; otherwise its stored
        // recordPath is loaded.
        if (pageList[selectedIndex].hasNewVersionRecord) {
            recordVoiceLayout.loadAudio( pageList[selectedIndex].tempRecordPath)
        } else {
            recordVoiceLayout.loadAudio( pageList[selectedIndex].recordPath)
        }

    }

    /**
     * Three-frame recording animation, each frame shown for delayMillis (500 ms); it is built
     * lazily on first use because it needs context, which createView sets.
     */
    private val recordingAnimation by lazy {
        AnimationDrawable().apply {
            ContextCompat.getDrawable(context, R.drawable.icon_cloud_record_0)?.apply {
                // Only the first frame gets the grey tint; the other two frames are added
                // untinted.
                setColorFilter(ThemeColors.instance.toColorInt("#666666"), PorterDuff.Mode.SRC_ATOP)
                addFrame(this, delayMillis)
            }
            ContextCompat.getDrawable(context, R.drawable.icon_cloud_record_1)?.apply {
                addFrame(this, delayMillis)
            }
            ContextCompat.getDrawable(context, R.drawable.icon_cloud_record_2)?.apply {
                addFrame(this, delayMillis)
            }
        }
    }

    /**
     * Delegates to the recorder's onPlaybackStopped.
     */
    fun stopRecording() {
        recordVoiceLayout.onPlaybackStopped()
    }

    /**
     * Paused-playback look: the list is unlocked, the progress area is resized for the current
     * page, and the play button switches to the continue icon and the resume label.
     */
    fun showPlayPaused() {
        maskView.hide()
        updateProgressContainer()
        imgPlay.imageResource = R.drawable.icon_cloud_continue
        txtPlay.text = getAppString(R.string.rake_record_resume)
    }

    /**
     * Playback look: the record button and the progress area are hidden, and the play and
     * re-record column is shown with the play icon and label.
     */
    fun showPlayControls() {
        maskView.hide()
        rlRecordContainer.hide()
        vlPlayContainer.show()
        progressContainer.hide()
        imgPlay.imageResource = R.drawable.icon_cloud_play
        txtPlay.text = getAppString(R.string.rake_record_play)
    }

    /**
     * Idle look: white idle circle, animation stopped with its static grey first frame, and the
     * play column and progress area hidden.
     */
    fun showRecordIdle() {
        maskView.hide()
        rlRecordContainer.show()
        progressContainer.hide()
        imgRecordBg.imageResource = R.drawable.shape_cloud_circle_idle
        imgRecordBg.drawable?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        // The animation is stopped before imgRecordAnim's background is replaced, so it does not
        // keep running after the frame is swapped out.
        recordingAnimation.stop()
        imgRecordAnim.backgroundResource = R.drawable.icon_cloud_record_0
        imgRecordAnim.background?.setColorFilter(Color.parseColor("#666666"), PorterDuff.Mode.SRC_ATOP)
        vlPlayContainer.hide()
    }

    /**
     * Recording look: the list is locked by the mask, the recording circle is shown and the frame
     * animation starts on imgRecordAnim; the play column is hidden.
     */
    fun showRecordingAnimation() {
        maskView.show()
        rlRecordContainer.show()
        updateProgressContainer()
        imgRecordBg.imageResource = R.drawable.shape_cloud_circle_recording
        imgRecordBg.drawable?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        imgRecordAnim.backgroundDrawable = recordingAnimation
        recordingAnimation.start()
        vlPlayContainer.hide()
        // Refreshes the selected row so its item view can show the state of the page being
        // recorded.
        rvBookImages.adapter?.notifyItemChanged(selectedIndex)
    }

    // 页面改变回调
    var currentPageChanged: (currentPage: DalteNixPage) -> Unit = {}

    // 返回页面回调
    var onBackClick: () -> Unit = {}

    // 开始录音回调
    var startRecord: (page: DalteNixPage) -> Unit = {}

    // 停止录音回调
    var stopRecord: (currentPage: DalteNixPage) -> Unit = {}

    // 录音播放回调
    var playRecord: (page: DalteNixPage) -> Unit = {}

    // 停止录音播放回调
    var stopPlay: (page: DalteNixPage) -> Unit = {}

    // 重新录音回调
    var recordAgain: (page: DalteNixPage) -> Unit = {}

    // 录音完成回调
    var finishRecord: () -> Unit = {}

    // 提交录音回调
    var submitRecord: () -> Unit = {}

    // 录音、播放状态
    var recordStatus: RecordStatus by Delegates.observable(RecordStatus.IDLE) { _, _, new ->

        when (new) {
            // IDLE disables both play and delete, PLAYING allows play but not delete, and FINISHED
            // allows both; any other status leaves them as they are.
            RecordStatus.IDLE -> {
                recordVoiceLayout.enablePlayer(false)
                recordVoiceLayout.enableDeleteFile(false)
            }
            RecordStatus.PLAYING -> {
                recordVoiceLayout.enablePlayer(true)
                recordVoiceLayout.enableDeleteFile(false)
            }
            RecordStatus.FINISHED -> {
                recordVoiceLayout.enablePlayer(true)
                recordVoiceLayout.enableDeleteFile(true)
            }
            else -> {}
        }

        // Runs for every change, so the recorder always shows the latest duration after a status
        // switch.
        recordVoiceLayout.setDuration(duration)
    }

    // 页面波形初始化回调
    var initPageWave: (page: DalteNixPage) -> Unit = {}

    /**
     * Replaces the text of the finish button; its enabled state and colours are still set by
     * updateRecordProgress.
     */
    fun setFinishRecordText(text: String) {
        txtFinishRecord.text = text
    }

    /**
     * Stores the voice for later progress checks, then builds the visible page list. If no pages
     * are left after filtering, nothing is shown and currentPage keeps its old value.
     */
    fun bindVoice(userGenerateVoice: UserGenerateBookVoice) {
        generateVoice = userGenerateVoice
        val bookPages = userGenerateVoice.bookPages
            .filter {
                // Pages whose pageType equals 2 are left out of the list and out of the progress
                // counts.
                it.pageType != 2
            }
        if (bookPages.isNotEmpty()) {
            // Sorted by pageNum so the list order and the first page shown do not depend on the
            // order the data arrived in.
            val showPageList = bookPages.sortedBy { it.pageNum }
            setPageList(showPageList)
            val currentPage = showPageList.first()
            showPage(currentPage)
        }
    }

    /**
     * Builds a horizontal row weighted 120 : 547 : 547 for the list pane, the preview pane and the
     * recorder, and stores each view in its lateinit field.
     */
    override fun createView(context: Context): View {
        this.context = context
        // Generated up front because rvBookImages must reference it in above() before
        // txtRecordPageNumHint is created and given this id.
        val pageNumHintId = View.generateViewId()

        return context.linearLayout {
            relativeLayout {
                backgroundColor = ThemeColors.instance.toColorInt("#EEEEEE")

                rlBackContainer = relativeLayout {
                    id = View.generateViewId()
                    verticalPadding = dip(14)
                    imgBack = imageView(R.drawable.icon_back_black).lparams {
                        centerVertically()
                    }
                    // The whole padded back container is the tap target, not just the arrow icon.
                    setOnClickListener {
                        onBackClick()
                    }
                }

                rvBookImages = recyclerView {
                    overScrollMode = View.OVER_SCROLL_NEVER
                    leftPadding = dip(8)
                    rightPadding = dip(7)
                    clipToPadding = false
                    // Turning off change animations stops notifyItemChanged from cross-fading a
                    // row when its selection changes.
                    if (itemAnimator is SimpleItemAnimator) {
                        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    }

                    adapter = pageAdapter
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(context)

                    // 列表项间距
                    addItemDecoration(object : RecyclerView.ItemDecoration() {
                        // Adds 8 dp below every row, including the last one; clipToPadding = false
                        // lets rows scroll into the side padding.
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            outRect.bottom = dip(8)
                        }
                    })
                }.lparams(matchParent, matchParent) {
                    below(rlBackContainer)
                    // Keeps the list between the back button and the page-count hint, which in
                    // turn sits on the finish button at the bottom.
                    above(pageNumHintId)
                }

                txtFinishRecord = addText {
                    id = View.generateViewId()
                    textSize = 17f

                    // 完成录音
                    setOnClickListener {
                        // While updateRecordProgress has disabled the view, this click does not
                        // fire.
                        submitRecord()
                    }
                }.lparams(matchParent, dip(48)) {
                    alignParentBottom()
                }

                txtRecordPageNumHint = addText {
                    id = pageNumHintId
                    gravity = Gravity.CENTER
                }.lparams(matchParent, dip(24)) {
                    topOf(txtFinishRecord)
                }

                // Added last, so it is drawn above every other view in the list pane.
                maskView = view {
                    backgroundColor = ThemeColors.instance.toColorInt("#66000000")
                    hide()
                    // The empty listener makes the mask clickable, so taps on it are consumed
                    // instead of reaching the list beneath.
                    setOnClickListener {}
                }.lparams(matchParent, matchParent)
            }.lparams(0, matchParent) {
                // The three panes use zero width and weights, so the list gets 120/1214 of the row
                // width.
                weight = 120f
            }

            relativeLayout {
                imgPreview = imageView {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }.lparams(matchParent, matchParent)

                rlRecordContainer = relativeLayout {

                    imgRecordBg = imageView(R.drawable.shape_cloud_circle_idle) {
                        drawable?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                        scaleType = ImageView.ScaleType.FIT_XY
                    }.lparams(matchParent, matchParent)

                    imgRecordAnim = imageView {
                    }.lparams(dip(50), dip(50)) {
                        centerInParent()
                    }


                    // Starts recording for the current page through the owner, then disables the
                    // button for delayMillis so a quick second tap cannot start it twice.
                    setOnClickListener {
                        currentPage?.let {
                            startRecord(it)
                            // 拦截按钮连续点击
                            isEnabled = false
                            postDelayed({
                                isEnabled = true
                            }, delayMillis.toLong())
                        }
                    }
                }.lparams(dip(90), dip(90)) {
                    rightMargin = dip(26)
                    centerVertically()
                    alignParentEnd()
                }

                rlBottomContainer = relativeLayout {
                    id = View.generateViewId()
                    clipChildren = false
                    // Vertical gradient between two blues with no corner radius, behind the lyrics
                    // and the progress bar.
                    backgroundDrawable = createGradientDrawable(
                        listOf(ThemeColors.instance.toColorInt("#5AA0FF"), ThemeColors.instance.toColorInt("#2F80ED")),
                        0f,
                        GradientDrawable.Orientation.TOP_BOTTOM
                    )
                    // The lyric area has a fixed height of 96 dp and scrolls longer page text;
                    // updateProgressContainer and setLyricVisible show or hide it.
                    svLyricView = scrollView {
                        overScrollMode = View.OVER_SCROLL_NEVER
                        verticalPadding = dip(11)
                        leftPadding = dip(14)
                        rightPadding = dip(10)
                        txtPageContent = addText {
                            textColor = ThemeColors.instance.toColorInt("#333333")
                            setLineSpacing(dip(4).toFloat(), 1f)
                            textSize = 17f
                        }
                    }.lparams(matchParent, dip(96))

                    // Starts hidden. An 80 × 3 dp bar sits at the end and the seek bar fills the
                    // space to its left.
                    progressContainer = relativeLayout {
                        val durationTimeLabel = view {
                            id = View.generateViewId()
                            backgroundColor = ThemeColors.instance.toColorInt("#2F80ED")
                        }.lparams(dip(80), dip(3)) {
                            alignParentEnd()
                            centerVertically()
                        }
                        hide()
                        clipChildren = false
                        sbProgress = themedSeekBar(R.style.RecordProgressSeekBar) {
                            horizontalPadding = 0
                            // Disabled, so it only displays progress and cannot be dragged.
                            isEnabled = false
                            progressDrawable = ContextCompat.getDrawable(context, R.drawable.drawable_cloud_record_progress)
                        }.lparams(matchParent, wrapContent) {
                            leftOf(durationTimeLabel)
                            centerVertically()
                        }
                    }
                }.lparams(matchParent, wrapContent) {
                    alignParentBottom()
                }

                // Column with play and re-record; it starts hidden and is shown by
                // showPlayControls.
                vlPlayContainer = verticalLayout {
                    verticalLayout {
                        imgPlay = imageView {
                            val color = listOf(ThemeColors.instance.toColorInt("#5AA0FF"), ThemeColors.instance.toColorInt("#2F80ED"))
                            backgroundDrawable = createGradientDrawable(color, dip(28).toFloat())
                            scaleType = ImageView.ScaleType.CENTER_INSIDE
                            imageResource = R.drawable.icon_cloud_play
                        }.lparams(dip(56), dip(56))

                        txtPlay = addButton(getAppString(R.string.rake_record_play)) {
                            textSize = 11f
                            textColor = ThemeColors.instance.toColorInt("#333333")
                        }.lparams {
                            topMargin = dip(2)
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                    }

                    // 重新录音按钮
                    verticalLayout {
                        imgRerecord = imageView {
                            val color = listOf(ThemeColors.instance.toColorInt("#5AA0FF"), ThemeColors.instance.toColorInt("#2F80ED"))
                            backgroundDrawable = createGradientDrawable(color, dip(28).toFloat())
                            scaleType = ImageView.ScaleType.CENTER_INSIDE
                            imageResource = R.drawable.icon_re_record
                        }.lparams(dip(56), dip(56))

                        txtRerecord = addButton(getAppString(R.string.rake_record_again)) {
                            textSize = 11f
                            textColor = ThemeColors.instance.toColorInt("#333333")
                        }.lparams {
                            topMargin = dip(2)
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                        // The inner column takes taps inside its own bounds, so re-record calls
                        // recordAgain and does not reach the outer play toggle.
                        setOnClickListener {
                            currentPage?.let {
                                recordAgain(it)
                            }
                        }

                    }.lparams {
                        topMargin = dip(25)
                    }
                    hide()

                    // Switches FINISHED to PLAYING and PLAYING to FINISHED and calls the matching
                    // owner callback; in IDLE a tap does nothing.
                    setOnClickListener {
                        currentPage?.let {
                            if (recordStatus == RecordStatus.FINISHED) {
                                playRecord(it)
                                recordStatus = RecordStatus.PLAYING
                            } else if (recordStatus == RecordStatus.PLAYING) {
                                stopPlay(it)
                                recordStatus = RecordStatus.FINISHED
                            }
                        }
                    }

                }.lparams {
                    alignParentEnd()
                    alignParentBottom()
                    bottomMargin = dip(97)
                    marginEnd = dip(28)
                }
            }.lparams(0, matchParent) {
                weight = 547f
            }.apply {
                // The preview pane is hidden right after it is built.
                hide()
            }

            // The recorder pane; its listener turns the recorder's events into status changes and
            // owner callbacks.
            recordVoiceLayout = customView<RecordVoiceLayout> {
                setOnRecordBtnClickListener(object : RecordVoiceLayout.RecordListener {
                    // The status is set to IDLE before startRecord, so play and delete are
                    // disabled while the owner starts recording; repeat taps are blocked for 500
                    // ms.
                    override fun onRecordStart() {
                        currentPage?.let {
                            recordStatus = RecordStatus.IDLE
                            startRecord(it)
                            // 拦截按钮连续点击
                            isEnabled = false
                            postDelayed({
                                isEnabled = true
                            }, delayMillis.toLong())
                        }
                    }

                    // Marks the page FINISHED so play and delete are enabled, tells the owner,
                    // then calls startRecording() after delayMillis.
                    override fun onRecordStop() {
                        recordStatus = RecordStatus.FINISHED
                        finishRecord()
                        postDelayed({ startRecording() }, delayMillis.toLong())
                    }

                    // The branch depends only on recordStatus. FINISHED starts playback and
                    // PLAYING stops it; IDLE is treated like a stop and moves to FINISHED, each
                    // one updating the player's state.
                    override fun onPlayToggle(isPlay: Boolean) {
                        currentPage?.let {
                            if (recordStatus == RecordStatus.FINISHED) {
                                playRecord(it)
                                recordStatus = RecordStatus.PLAYING
                                setPlayerState(false)
                            } else if (recordStatus == RecordStatus.PLAYING) {
                                stopPlay(it)
                                recordStatus = RecordStatus.FINISHED
                                setPlayerState(true)
                            } else if (recordStatus == RecordStatus.IDLE) {
                                stopPlay(it)
                                recordStatus = RecordStatus.FINISHED
                                setPlayerState(true)
                            }
                        }
                    }

                    // recordAgain is called first; if playback is running it is then stopped and
                    // the status goes back to FINISHED.
                    override fun onDelete() {
                        currentPage?.let {
                            recordAgain(it)

                            // 如果底部录音编辑控件正在播放,则先停止播放
                            if (recordStatus == RecordStatus.PLAYING) {
                                stopPlay(it)
                                recordStatus = RecordStatus.FINISHED
                                setPlayerState(true)
                            }
                        }
                    }
                })
            }.lparams(0, matchParent) {
                weight = 547f
            }
        }
    }

    /**
     * Hands the recorder instance to the recorder view, which does the actual capture.
     */
    fun setMediaRecorder(mediaRecorder: AudioRecorder) {
        recordVoiceLayout.setMediaRecorder(mediaRecorder)
    }

    /**
     * Delegates to the recorder view's pauseRecording.
     */
    fun pausePlayer() {
        recordVoiceLayout.pauseRecording()
    }

    fun resumePlay() {
        recordVoiceLayout.setPlayerState(true)
    }

    /**
     * Switches the recorder view to its recording UI; onRecordStop also reaches this call through
     * a delayed post.
     */
    fun startRecording() {
        recordVoiceLayout.startRecordingUi()
    }

    /**
     * Delegates to the recorder view's restartRecording.
     */
    fun stopPlaying() {
        recordVoiceLayout.restartRecording()
    }

    /**
     * Passes both the stored and the temporary path to the recorder view as its audio source.
     */
    fun loadRecordFiles(path: String, tmpPath: String) {
        recordVoiceLayout.setAudioSource(path, tmpPath, 0)
    }

    /**
     * Loads the current page's temporary record; with no current page, null is passed to
     * loadAudio.
     */
    fun loadTempRecord() {
        recordVoiceLayout.loadAudio(currentPage?.tempRecordPath)
    }

}
