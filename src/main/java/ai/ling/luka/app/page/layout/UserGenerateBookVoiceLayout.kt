/*
 * Builds and drives a two-pane screen for recording a voice take for each page of a book: page
 * thumbnails, a record hint and a finish button on the left; the page image, its text, the record
 * button, a progress bar and play and re-record buttons on the right. createView must run before
 * any other call, because every view field and both lazy objects need the context it stores.
 * setUserGenerateVoice then fills the thumbnail list and shows the first page. Page clicks and the
 * host's show-state methods switch the buttons and progress area. User actions are reported
 * through the assignable lambdas, and the host pushes progress and state back in.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.latestUserGenerateVoicePath
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageFileWithoutCache
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.resizeImageUrlHeight
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.DalteNixPage
import ai.ling.luka.app.model.entity.ui.RecordStatus
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.widget.item.DalteNixPageImageItemView
import ai.ling.lib.skel.utils.formatDuration
import adapter2.ItemAdapter
import ai.ling.luka.app.page.fragment.UserGenerateBookVoiceListFragment
import com.amulyakhare.textdrawable.TextDrawable
import app.ui.theme.ColorPalette

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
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

import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.seekBar
import org.jetbrains.anko.topOf
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.sdk25.listeners.onClick

/**
 * All view references are lateinit and are set only while createView builds the tree, so touching
 * any of them earlier throws UninitializedPropertyAccessException.
 */
class UserGenerateBookVoiceLayout : PageLayoutBase() {
    private lateinit var context: Context
    private lateinit var imgBack: ImageView
    private lateinit var rlBackContainer: RelativeLayout
    private lateinit var rvBookImages: RecyclerView
    private lateinit var rlBottomContainer: RelativeLayout
    private lateinit var vlPlayContainer: LinearLayout
    private lateinit var rlRecordContainer: RelativeLayout

    /** 录音按钮所在的区域 */
    val recordButton: View get() = rlRecordContainer
    private lateinit var progressContainer: RelativeLayout
    private lateinit var pbProgress: SeekBar
    private lateinit var txtFinishRecord: TextView
    private lateinit var txtRecordPageNumHint: TextView
    private lateinit var imgPreview: ImageView
    private lateinit var svLyricView: ScrollView
    private lateinit var txtPageContent: TextView
    private lateinit var imgRecordBg: ImageView
    private lateinit var imgRecordAnim: ImageView
    private lateinit var txtRecordAgain: TextView
    private lateinit var imgRecordAgain: ImageView
    private lateinit var txtPlay: TextView
    private lateinit var imgPlay: ImageView
    private lateinit var mask: View


    /**
     * Host-supplied reactions to user actions; each defaults to a no-op, so an unassigned action
     * is silently ignored.
     */
    var onBackClick: () -> Unit = {}
    var startRecord: (DalteNixPage) -> Unit = {}
    var stopRecord: (DalteNixPage) -> Unit = {}
    var playRecord: (DalteNixPage) -> Unit = {}
    var stopPlay: (DalteNixPage) -> Unit = {}
    var recordAgain: (DalteNixPage) -> Unit = {}
    var finishRecord: () -> Unit = {}
    var currentPageChanged: (DalteNixPage) -> Unit = {}

    /**
     * Milliseconds each frame of the recording animation is shown, so the three frames make a 1.5
     * second cycle.
     */
    private val frameDuration = 500
    // 当前状态
    var recordStatus: RecordStatus by RecordStatusDelegate(RecordStatus.IDLE, this)

    private var userGenerateVoice: UserGenerateBookVoice? = null
    /**
     * Changed only by showPage, so it is null until the first page has been shown, and the record,
     * re-record and play clicks do nothing until then.
     */
    var currentPage: DalteNixPage? = null
        private set
    /**
     * Position in bookPages of the highlighted row; the click handler reads it to clear the old
     * selection before moving it.
     */
    private var currentPageIndex = 0

    /**
     * Built lazily on first use, after createView has stored the context; any frame whose drawable
     * fails to load is skipped rather than added.
     */
    private val recordingAnimationDrawable by lazy {
        val animationDrawable = AnimationDrawable()
        // The first frame is the faded-out icon tinted dark, so the cycle runs dark, pressed,
        // normal.
        ContextCompat.getDrawable(context, R.drawable.ic_user_generate_record_color_faded_out)?.apply {
            setColorFilter(
                    ColorPalette.instance.color("#333333"), PorterDuff.Mode.SRC_ATOP)
        }?.apply {
            animationDrawable.addFrame(this, frameDuration)
        }
        ContextCompat.getDrawable(context, R.drawable.ic_user_generate_record_color_pressed)
                ?.apply { animationDrawable.addFrame(this, frameDuration) }
        ContextCompat.getDrawable(context, R.drawable.ic_user_generate_record_color_normal)
                ?.apply { animationDrawable.addFrame(this, frameDuration) }
        animationDrawable
    }


    /**
     * Backing list shared by the adapter, the click handler and the record hint count; setPages
     * replaces its contents in place so the adapter keeps the same list.
     */
    private val bookPages = mutableListOf<DalteNixPage>()

    /**
     * Each row is a 57 dp DalteNixPageImageItemView bound to its page and labelled with its
     * adapter position.
     */
    private val bookPageAdapter by lazy {
        ItemAdapter<DalteNixPage>(bookPages) { _ ->
            DalteNixPageImageItemView(context).apply {
                layoutParams = ViewGroup.LayoutParams(matchParent, dip(57))
            }
        }.apply {
            setItemBinder { holder, _, position, data ->
                val item = holder.itemView as DalteNixPageImageItemView
                item.bind(data)
                item.setPageNumber(position)
            }
            // Clicking the row already selected is ignored; otherwise the old and new rows swap
            // their isSelected flags and both are redrawn before the page is shown and reported.
            setOnItemClickListener { _, _, position ->
                if (currentPageIndex != position) {
                    bookPages[currentPageIndex].isSelected = false
                    bookPages[position].isSelected = true
                    notifyItemChanged(currentPageIndex)
                    notifyItemChanged(position)

                    currentPageIndex = position
                    showPage(bookPages[currentPageIndex])
                    currentPageChanged(bookPages[currentPageIndex])

                    val targetPage = bookPages[currentPageIndex]
                    // A page with a new take or a finished one starts in FINISHED, so it can be
                    // played back at once; any other page starts in IDLE.
                    recordStatus = if (targetPage.hasNewVersionRecord || targetPage.hasFinishedRecord)
                        RecordStatus.FINISHED else RecordStatus.IDLE
                }
            }
        }
    }


    /**
     * Sets currentPage, loads the image, fills the text and picks the start state, so every page
     * switch goes through here.
     */
    private fun showPage(page: DalteNixPage) {
        currentPage = page
        // Values starting with "http" are loaded as remote URLs resized to the screen height in
        // pixels; anything else is treated as a local file path and loaded bypassing the image
        // cache.
        if (page.pageImageUrl.startsWith("http")) {
            imgPreview.loadImageUrl(
                    page.pageImageUrl.resizeImageUrlHeight(context.resources.displayMetrics.heightPixels).toString())
        } else {
            imgPreview.loadImageFileWithoutCache(page.pageImageUrl)
        }
        txtPageContent.text = page.pageContent
        recordStatus = if (page.hasNewVersionRecord || page.hasFinishedRecord)
            RecordStatus.FINISHED else RecordStatus.IDLE
        // The text panel is hidden when the page text is empty or whitespace only.
        showLyric(page.pageContent.isNotBlank())
    }

    private fun showLyric(show: Boolean) {
        if (show) {
            svLyricView.show()
        } else {
            svLyricView.hide()
        }
    }

    /**
     * With text, the progress area wraps its content beside the lyric panel; without text, it gets
     * a fixed 48 dp height and the lyric panel is hidden. If no page is shown yet, it is only made
     * visible.
     */
    private fun updateProgressContainer() {
        progressContainer.show()
        currentPage?.let {
            if (it.pageContent.isNotBlank()) {
                progressContainer.layoutParams = progressContainer.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                showLyric(true)
            } else {
                progressContainer.layoutParams = progressContainer.layoutParams.apply {
                    height = progressContainer.context.dip(48)
                }
                showLyric(false)
            }
        }
    }

    /**
     * Precondition: sortedPages must not be empty, since first() throws on an empty list;
     * setUserGenerateVoice checks this before calling.
     */
    private fun setPages(sortedPages: List<DalteNixPage>) {
        // The first page is marked selected and the index reset to 0 so the highlighted row
        // matches the page that is about to be shown.
        sortedPages.first().isSelected = true
        currentPageIndex = 0

        bookPages.clear()
        bookPages.addAll(sortedPages)
        bookPageAdapter.notifyDataSetChanged()

        updateRecordHint()
    }

    /**
     * Draws the seek bar thumb as an 80 by 20 dp dark rounded rectangle with a 10 dp corner
     * radius, labelled with both durations joined by a slash.
     */
    private fun createProgressThumb(currentProgress: Long, maxProgress: Long): Drawable {
        return (TextDrawable.builder() as TextDrawable.Builder).beginConfig().width(context.dip(80))
                .height(context.dip(20)).fontSize(context.dip(10))
                .textColor(ColorPalette.instance.colorSecondary).endConfig()
                .buildRoundRect("${formatDuration(currentProgress)}/${formatDuration(maxProgress)}",
                        ColorPalette.instance.color("#333333"), context.dip(10))
    }

    /**
     * Shows the progress area and switches the play button to its pause icon and text, so the same
     * button now reads as stopping playback.
     */
    fun showPlayButton() {
        mask.hide()

        updateProgressContainer()

        imgPlay.setImageResource(R.drawable.ic_user_generate_pause)
        txtPlay.text = getAppString(R.string.user_generate_play_record_pause)
    }


    /**
     * Hides the record button and the progress area and shows the play and re-record buttons with
     * the play icon.
     */
    fun showIdleState() {
        mask.hide()
        rlRecordContainer.hide()

        vlPlayContainer.show()
        progressContainer.hide()

        imgPlay.setImageResource(R.drawable.ic_user_generate_play)
        txtPlay.text = getAppString(R.string.user_generate_play_record_start)
    }

    /**
     * Shows the record button in its resting look and hides the play and re-record buttons.
     * Stopping the shared animation first keeps it from running while it is detached.
     */
    fun showPlayback() {
        mask.hide()
        rlRecordContainer.show()
        progressContainer.hide()

        imgRecordBg.setImageResource(R.drawable.background_user_generate_record_normal)
        // The resting icon is tinted with the secondary color, unlike the dark tint of the
        // animation's first frame.
        recordingAnimationDrawable.stop()
        imgRecordAnim.backgroundResource = R.drawable.ic_user_generate_record_color_faded_out
        imgRecordAnim.background?.setColorFilter(ColorPalette.instance.colorSecondary,
                PorterDuff.Mode.SRC_ATOP)

        vlPlayContainer.hide()
    }

    /**
     * The mask covers the whole left pane and swallows taps, so pages cannot be switched or
     * recording finished while a take is running.
     */
    fun showRecordingState() {
        mask.show()
        rlRecordContainer.show()
        updateProgressContainer()

        imgRecordBg.setImageResource(R.drawable.background_user_generate_record_recording)
        imgRecordAnim.backgroundDrawable = recordingAnimationDrawable
        recordingAnimationDrawable.start()

        vlPlayContainer.hide()

        // Redraws the current thumbnail row so it reflects the recording in progress.
        rvBookImages.adapter?.notifyItemChanged(currentPageIndex)
    }

    /**
     * Both values are truncated to Int, so values beyond Int.MAX_VALUE wrap around. A new thumb
     * drawable is built on every call so its label shows the latest times.
     */
    fun updateProgress(currentProgress: Long, maxProgress: Long, isPlaying: Boolean) {
        updateProgressContainer()

        // Kept disabled so the user cannot drag the bar; it only displays progress.
        pbProgress.isEnabled = false
        // max is assigned only when it changes, so a steady total causes no extra work on each
        // tick.
        if (pbProgress.max != maxProgress.toInt()) {
            pbProgress.max = maxProgress.toInt()
        }
        pbProgress.progress = currentProgress.toInt()

        pbProgress.thumb = createProgressThumb(currentProgress, maxProgress)
        pbProgress.thumbOffset = 0
    }

    fun setFinishRecordText(text: String) {
        txtFinishRecord.text = text
    }

    /**
     * Pages whose pageType equals 2 are left out of the list. If every page is filtered out, the
     * list and the shown page are left unchanged.
     */
    fun setUserGenerateVoice(userGenerateVoice: UserGenerateBookVoice) {
        this.userGenerateVoice = userGenerateVoice

        val pages = userGenerateVoice.bookPages
        val validBookPages = mutableListOf<DalteNixPage>()
        pages.forEach { page ->
            if (page.pageType != 2) validBookPages.add(page)
        }

        if (validBookPages.isNotEmpty()) {
            // Ordered by FinishedPageComparator before display, so row positions and page numbers
            // follow that order, not the original one.
            val sortedPages = validBookPages.sortedWith(UserGenerateBookVoiceListFragment.FinishedPageComparator())
            setPages(sortedPages)
            showPage(sortedPages.first())
        }
    }

    /** "N of M pages recorded": the pages whose take is on the phone. */
    fun updateRecordHint() = updateRecordHint(bookPages.count { File(it.latestUserGenerateVoicePath).exists() }, bookPages.size)

    /**
     * Enabling looks at the unfiltered page list of the voice, so a new take on a page left out of
     * the list still enables the finish button.
     */
    private fun updateRecordHint(recordedNum: Int, maxNum: Int) {
        val pages = userGenerateVoice?.bookPages
        // False before any voice is set and for an empty page list; otherwise true only if at
        // least one page has a new take.
        val enableFinished =
                pages != null && pages.isNotEmpty() && pages.any { it.hasNewVersionRecord }
        txtFinishRecord.isEnabled = enableFinished
        txtFinishRecord.setTextColor(if (enableFinished) ColorPalette.instance.colorSecondary
        else ColorPalette.instance.color("#CCCCCC"))
        txtFinishRecord.setBackgroundColor(
                ColorPalette.instance.color(if (enableFinished) "#2F80ED" else "#F2F2F2"))

        // The two counts fill the placeholders of the hint string; for example, 5 listed pages
        // with 2 take files on disk give the arguments 2 and 5.
        txtRecordPageNumHint.text =
                String.format(getAppString(R.string.user_generate_record_page_hint),
                        recordedNum, maxNum)
    }

    /**
     * Stores the context before building anything, because the lazy adapter and animation read it
     * when they are first used.
     */
    override fun createView(context: Context): View {
        this.context = context
        // The hint's id is generated up front because the recycler, built before the hint, refers
        // to it with above().
        val recordHintId = View.generateViewId()

        return with(context) {
            linearLayout {
                relativeLayout {
                    backgroundColor = ColorPalette.instance.color("#EEEEEE")
                    rlBackContainer = relativeLayout {
                        id = View.generateViewId()

                        verticalPadding = dip(14)
                        imgBack = imageView(R.drawable.ic_user_generate_close) {

                        }.lparams {
                            centerVertically()
                        }
                        onClick {
                            onBackClick()
                        }

                    }

                    // Fills the space between the close row and the hint.
                    rvBookImages = recyclerView {
                        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                        leftPadding = dip(8)
                        rightPadding = dip(7)
                        clipToPadding = false
                        // Change animations are turned off so the notifyItemChanged calls on
                        // selection redraw rows without a cross-fade.
                        val itemAnimator = this.itemAnimator
                        if (itemAnimator is SimpleItemAnimator) {
                            itemAnimator.supportsChangeAnimations = false
                        }
                        adapter = bookPageAdapter
                        setHasFixedSize(true)
                        layoutManager = LinearLayoutManager(context)
                        this.addItemDecoration(UserGenerateBookVoiceItemDecoration(this))
                    }.lparams(matchParent, matchParent) {
                        below(rlBackContainer)
                        above(recordHintId)
                    }

                    // Pinned 48 dp tall at the bottom of the left pane, with the 24 dp page hint
                    // sitting directly on top of it.
                    txtFinishRecord = addText {
                        id = View.generateViewId()
                        textSize = 17f

                        onClick { finishRecord() }
                    }.lparams(matchParent, dip(48)) {
                        alignParentBottom()
                    }

                    txtRecordPageNumHint =
                            addText {
                                id = recordHintId
                            }.lparams(
                                    matchParent, dip(24)) {
                                topOf(txtFinishRecord)
                            }

                    // Added last so it draws above its siblings in this RelativeLayout; it starts
                    // hidden.
                    mask = view {
                        backgroundColor = ColorPalette.instance.color("#66000000")
                        hide()

                        // The empty handler still consumes clicks, so taps never reach the rows
                        // underneath.
                        onClick { }
                    }.lparams(matchParent, matchParent)

                }.lparams(0, matchParent) {
                    // The left and right panes split the width 120 to 547 through their weights,
                    // since both have zero width.
                    weight = 120f
                }

                relativeLayout {
                    imgPreview = imageView {
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }.lparams(matchParent, matchParent)

                    rlRecordContainer = relativeLayout {
                        imgRecordBg = imageView(R.drawable.background_user_generate_record_normal) {
                            scaleType = ImageView.ScaleType.FIT_XY
                        }.lparams(matchParent, matchParent)

                        imgRecordAnim = imageView {
                        }.lparams(dip(50), dip(50)) {
                            centerInParent()
                        }

                        // Starting a take disables the button for 500 ms so repeated taps do not
                        // start another take at once.
                        onClick {
                            currentPage?.let { page ->
                                startRecord(page)
                                isEnabled = false
                                postDelayed({ isEnabled = true }, 500L)
                            }
                        }

                    }.lparams(dip(90), dip(90)) {
                        alignParentEnd()
                        centerVertically()
                        rightMargin = dip(26)

                    }

                    rlBottomContainer = relativeLayout {
                        id = View.generateViewId()
                        clipChildren = false
                        background = createGradientDrawable(
                                listOf(ColorPalette.instance.color("#5AA0FF"), ColorPalette.instance.color("#2F80ED")),
                                0f, GradientDrawable.Orientation.TOP_BOTTOM)

                        svLyricView = scrollView {
                            verticalPadding = dip(11)
                            leftPadding = dip(14)
                            rightPadding = dip(10)

                            overScrollMode = ScrollView.OVER_SCROLL_NEVER
                            txtPageContent = addText { }
                        }.lparams(matchParent, dip(96))

                        // Hidden at first and shown only by updateProgressContainer.
                        progressContainer = relativeLayout {
                            clipChildren = false

                            hide()

                            // An 80 dp dark bar is pinned to the right end, and the seek bar is
                            // laid out to stop where this bar begins.
                            val progressTrackEnd = view {
                                id = View.generateViewId()
                                backgroundColor =
                                        ColorPalette.instance.color("#333333")
                            }.lparams(dip(80), dip(3)) {
                                alignParentEnd()
                                centerVertically()
                            }

                            pbProgress = seekBar(R.style.Widget_AppCompat_SeekBar_Horizontal) {
                                horizontalPadding = 0
                                isEnabled = false
                                progressDrawable =
                                        ContextCompat.getDrawable(context,
                                                R.drawable.bg_user_generate_progress)
                            }.lparams(matchParent, wrapContent) {
                                leftOf(progressTrackEnd)
                                centerVertically()
                            }
                        }

                    }.lparams(matchParent, wrapContent) {
                        alignParentBottom()
                    }

                    // Hidden at first. Its own click handler toggles playback; the re-record child
                    // has its own handler, so taps on it go to recordAgain instead.
                    vlPlayContainer = verticalLayout {

                        // 播放试听
                        verticalLayout {
                            imgPlay = imageView(R.drawable.ic_user_generate_play) {
                                scaleType = ImageView.ScaleType.CENTER_INSIDE
                                background = createGradientDrawable(
                                        listOf(ColorPalette.instance.color("#5AA0FF"),
                                                ColorPalette.instance.color("#2F80ED")),
                                        dip(28))
                            }.lparams(dip(56), dip(56)) {
                            }

                            txtPlay = addText(getAppString(R.string.user_generate_play_record_start)) {
                            }.lparams(wrapContent,
                                    wrapContent) {
                                topMargin = dip(2)
                                gravity = Gravity.CENTER_HORIZONTAL
                            }

                        }

                        // 重新录制
                        verticalLayout {
                            imgRecordAgain = imageView(R.drawable.ic_user_generate_restart) {
                                scaleType = ImageView.ScaleType.CENTER_INSIDE
                                background = createGradientDrawable(
                                        listOf(ColorPalette.instance.color("#5AA0FF"),
                                                ColorPalette.instance.color("#2F80ED")),
                                        dip(28))
                            }.lparams(dip(56), dip(56)) {
                            }

                            txtRecordAgain = addText(getAppString(R.string.user_generate_re_record)) {
                            }.lparams(wrapContent,
                                    wrapContent) {
                                topMargin = dip(2)
                                gravity = Gravity.CENTER_HORIZONTAL
                            }

                            onClick {
                                currentPage?.let { recordAgain(it) }
                            }

                        }.lparams(wrapContent, wrapContent) {
                            topMargin = dip(25)
                        }

                        hide()
                        // Only FINISHED and PLAYING toggle: FINISHED starts playback and moves to
                        // PLAYING, PLAYING stops it and moves back to FINISHED; taps in any other
                        // state do nothing.
                        onClick {
                            currentPage?.let { currentPage ->

                                when (recordStatus) {
                                    RecordStatus.FINISHED -> {
                                        playRecord(currentPage)
                                        recordStatus = RecordStatus.PLAYING
                                    }
                                    RecordStatus.PLAYING -> {
                                        stopPlay(currentPage)
                                        recordStatus = RecordStatus.FINISHED
                                    }
                                    else -> {
                                    }

                                }
                            }
                        }

                    }.lparams(wrapContent, wrapContent) {
                        alignParentEnd()
                        alignParentBottom()
                        bottomMargin = dip(97)
                        marginEnd = dip(28)
                    }


                }.lparams(0, matchParent) {
                    // Takes 547 of the 667 weight units, so it gets most of the width.
                    weight = 547f
                }

            }

        }
    }


    fun onResume() {

    }

    fun onPause() {

    }
}
