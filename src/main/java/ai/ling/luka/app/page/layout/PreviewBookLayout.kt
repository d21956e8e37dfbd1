/*
 * Builds the picture-book preview screen in code with the Anko DSL. It holds a paged image viewer
 * with previous and next arrows, a close button, and a bottom playback bar whose seek bar thumb
 * shows elapsed and total time. It also has a right-hand panel of mode tabs over a second pager.
 * createView must run first because it assigns every lateinit view field; bindListeners comes
 * next, then showGroup feeds pages and mode fragments. The presenter-facing show methods then swap
 * the play, stop and spinner icons and move the seek bar. Arrow clicks reach the presenter through
 * turnPage, image load results from the page adapter are reported back as cached or unselected
 * URLs, and the buy and completion dialogs are built once and shown again on later calls.
 */
package ai.ling.luka.app.page.layout

import ai.ling.api.type.PageTypeEnum
import ai.ling.lib.skel.utils.TimeUtils
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.DalteNixPage
import ai.ling.luka.app.page.adapter.DalteNixPagerAdapter
import ai.ling.luka.app.page.adapter.PreviewModePagerAdapter
import ai.ling.luka.app.page.fragment.PreviewBookFragment
import ai.ling.luka.app.presenter.PreviewBookPresenter
import ai.ling.luka.app.widget.NetworkErrorView
import ai.ling.luka.app.widget.PreViewNoScrollViewPager
import app.screen.ScreenUtils
import ai.ling.skel.utils.ViewUtils
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.amulyakhare.textdrawable.TextDrawable
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.alert
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.custom.style
import org.jetbrains.anko.design.tabLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.seekBar
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.support.v4.viewPager
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

/**
 * Implements the page adapter's image-load callback so the presenter learns which page URLs loaded
 * or failed. Otherwise it turns clicks into fragment and presenter calls and presenter calls into
 * view changes.
 */
class PreviewBookLayout(val fragment: PreviewBookFragment, private val presenter: PreviewBookPresenter) :
        PageLayoutBase(),
        DalteNixPagerAdapter.OnImageLoadListener {

    /**
     * Assigned at the start of createView; while it is still null, createProgressThumb falls back
     * to zero width, height, font size and corner radius.
     */
    private var context: Context? = null
    /**
     * Created with the fragment's context when the layout is constructed, handed to the image
     * pager in createView, and given this layout as its load listener only in bindListeners.
     */
    private var pagerAdapter = DalteNixPagerAdapter(fragment.context)

    /**
     * A page image finished loading, so its URL (passed through as received, possibly null) is
     * added to the presenter's cache.
     */
    override fun onResourceReady(url: String?) {
        presenter.addCachedUrl(url)
    }

    /**
     * A page image failed to load, so the presenter unselects that URL instead of caching it.
     */
    override fun onLoadFailed(url: String?) {
        presenter.unselectUrl(url)
    }

    // The page's player callbacks (DalteNixPlayerView, through the fragment) in this layout's terms
    fun bindBookGroup(group: DalteNixGroup) = showGroup(group)
    /**
     * Returns to the first page with a smooth scroll, the same path showPosition takes for any
     * index.
     */
    fun refreshBookView() = setCurrentPage(0)
    fun showModes(context: Context, names: List<String>) = setTabs(context, names)
    fun showPosition(po: Int) = setCurrentPage(po)
    fun showProgress(currentProgress: Long, maxProgress: Long, isPlaying: Boolean) = updateProgress(currentProgress, maxProgress, isPlaying)
    /**
     * Loading and buffering share one state: the spinner replaces both the play and stop icons.
     */
    fun showLoading() = showProgress()
    fun showBuffering() = showProgress()
    /**
     * Resumed playback shows the stop icon, which the shared click target then routes to
     * stopPlayback; pause, start and end all show the play icon, which routes to pauseOrResume.
     */
    fun showResume() = showStop()
    fun showPause() = showStart()
    fun showPlayStart() = showStart()
    fun showPlayEnd() = showStart()
    /**
     * Ready and previous clear the seek bar to zero and forget the stored maximum, while next
     * fills it to the last maximum reported by updateProgress.
     */
    fun showReady() = resetSeekBar()
    fun showPrevious() = resetSeekBar()
    fun showNext() = resetSeekBarToMax()
    /** The preview ends here: the over dialog */
    fun showStop(context: Context) = showOverDialog(context)
    /** On the first page the left arrow hides, on the last page the right one */
    fun showControls(show: Boolean) = updateLeftArrow(show)
    /**
     * Routes to updateRightArrow, so a true argument hides the next-page arrow.
     */
    fun showMenu(show: Boolean) = updateRightArrow(show)
    fun setEnabled(isEnable: Boolean) = setArrowsEnabled(isEnable)
    /** Loading the group failed: the network error view */
    fun hideControls() = setViewsVisible(false)
    /**
     * Reports the right-hand mode panel, which starts INVISIBLE, not the bottom playback bar.
     */
    fun isShowing() = relativeMode.visibility == View.VISIBLE
    fun modeViewPager() = modeViewPager
    /**
     * Page size is the pager's measured size, so it reads 0 until the pager has been laid out.
     */
    fun pageHeight() = getImageHeight()
    fun pageWidth() = getImageWidth()

    /**
     * True from an arrow click that reached the presenter until the image pager reports an idle
     * scroll state.
     */
    fun isTurning(): Boolean {
        return turning
    }

    /**
     * The currentProgress of the previous updateProgress call; updateProgress compares it to tell
     * advancing progress from repeated or earlier values.
     */
    private var lastProgress: Int = 0
    /**
     * The last maximum passed to updateProgress, reused by resetSeekBarToMax; both this and
     * lastProgress return to 0 in resetSeekBar.
     */
    private var maxProgress: Int = 0

    /**
     * Disabling blocks clicks on both arrows. showGroup disables them, and dialog cancel or
     * dismissDialogs enables them again.
     */
    fun setArrowsEnabled(isEnable: Boolean) {
        leftImage.isEnabled = isEnable
        rightImage.isEnabled = isEnable
    }

    // Note: a true argument hides the arrow
    fun updateLeftArrow(show: Boolean) {
        if (show) {
            leftImage.visibility = View.GONE
        } else {
            leftImage.visibility = View.VISIBLE
        }
    }

    // Note: a true argument hides the arrow
    fun updateRightArrow(show: Boolean) {
        if (show) {
            rightImage.visibility = View.GONE
        } else {
            rightImage.visibility = View.VISIBLE
        }
    }

    /**
     * Slides the bar up only when a group is bound and the presenter has a non-empty current URL.
     * It starts from an offset equal to the bar's height, below its resting place, and becomes
     * VISIBLE as the animation starts.
     */
    fun showBottomMenu() {
        if (null != dalteNixGroup && !TextUtils.isEmpty(presenter.resolveCurrentUrl())) {
            relativeControll.translate("translationY",
                    relativeControll.height.toFloat(),
                    0f,
                    onStart = { relativeControll.visibility = View.VISIBLE })
        }
    }

    /**
     * Slides the bar down by its own height and sets it GONE only when the animation ends, so it
     * stays VISIBLE while moving.
     */
    fun hideBottomMenu() {
        relativeControll.translate("translationY",
                0f,
                relativeControll.height.toFloat(),
                onEnd = { relativeControll.visibility = View.GONE })
    }

    /**
     * Currently the same as hideBottomMenu; resetUi calls it through this name.
     */
    fun collapseBottomMenu() {
        hideBottomMenu()
    }

    fun toggleBottomMenu() {
        if (relativeControll.visibility == View.VISIBLE) hideBottomMenu() else showBottomMenu()
    }

    /**
     * Slides the panel in from the right by its own width. The panel starts INVISIBLE rather than
     * GONE, so it has been laid out and has a width to slide from.
     */
    fun showRightMenu() {
        relativeMode.translate("translationX", relativeMode.width.toFloat(), 0f, onStart = { relativeMode.show() })
    }

    /**
     * Slides the panel back out by its width and hides it only when the animation ends.
     */
    fun hideRightMenu() {
        relativeMode.translate("translationX", 0f, relativeMode.width.toFloat(), onEnd = { relativeMode.hide() })
    }

    fun toggleRightMenu() {
        if (relativeMode.visibility == View.VISIBLE) {
            hideRightMenu()
        } else {
            showRightMenu()
        }
    }

    /**
     * Builds the thumb as a rounded rectangle of text "current/total", both formatted by
     * TimeUtils.formatTime. It is 80 by 20 dp with a 10 dp font and 10 dp corners, with theme
     * secondary text color on a near-opaque black fill.
     */
    fun createProgressThumb(currentProgress: Int, maxProgress: Int): Drawable {
        val pro1Str = TimeUtils.formatTime(currentProgress)
        val pro2Str = TimeUtils.formatTime(maxProgress)
        val color = ThemeColors.getColorSecondary()
        var drawable = (TextDrawable.builder() as TextDrawable.Builder)
                .beginConfig()
                .width(context?.dip(80) ?: 0)
                .height(context?.dip(20) ?: 0)
                .fontSize(context?.dip(10) ?: 0)
                .textColor(color)
                .endConfig()
                .buildRoundRect("$pro1Str/$pro2Str", ThemeColors.toColorInt("#E6000000"), context?.dip(10) ?: 0)
        return drawable
    }

    /**
     * Puts the screen into its failed state: arrows and pager hidden, network error view shown,
     * and the bottom bar sliding away.
     */
    fun resetUi() {
        setViewsVisible(false)
        collapseBottomMenu()
    }

    /**
     * The pager with its arrows and the network error view are shown as alternatives, so exactly
     * one of the two areas is visible after each call.
     */
    fun setViewsVisible(visible: Boolean) {
        if (visible) {
            leftImage.visibility = View.VISIBLE
            rightImage.visibility = View.VISIBLE
            viewpagerFrameLayout.visibility = View.VISIBLE
            networkErrorView?.visibility = View.GONE
        } else {
            leftImage.visibility = View.GONE
            rightImage.visibility = View.GONE
            viewpagerFrameLayout.visibility = View.GONE
            networkErrorView?.visibility = View.VISIBLE
        }
    }

    /**
     * Cancels a pending hideBottomMenuRunnable if one was posted on the bottom bar.
     */
    fun removeHideCallbacks() {
        relativeControll.removeCallbacks(hideBottomMenuRunnable)
    }

    /**
     * The seek bar stays disabled so it only displays playback, and its max is rewritten only when
     * it changes. When progress advances past lastProgress it is shown as is; otherwise it is
     * shown 50 ahead, capped at max. With last 1000, current 1000 and max 5000 the bar shows 1050;
     * with last 4980, current 4980 and max 5000, the value 5030 is capped to 5000. The Long values
     * are truncated with toInt.
     */
    fun updateProgress(currentProgress: Long, maxProgress: Long, isPlaying: Boolean) {
        progressSeekBar.isEnabled = false
        if (progressSeekBar.max != maxProgress.toInt()) {
            progressSeekBar.max = maxProgress.toInt()
        }
        progressSeekBar.thumb = createProgressThumb(currentProgress.toInt(), maxProgress.toInt())
        progressSeekBar.thumbOffset = 0
        if (currentProgress.toInt() > this.lastProgress) {
            progressSeekBar.progress = currentProgress.toInt()
        } else {
            val advancedProgress = (currentProgress.toInt() + 50)
            progressSeekBar.progress = if (advancedProgress > maxProgress.toInt()) maxProgress.toInt() else advancedProgress
        }
        lastProgress = currentProgress.toInt()
        this.maxProgress = maxProgress.toInt()
    }

    /**
     * Shows the bar full using the stored maximum; after resetSeekBar with no updateProgress
     * since, that maximum is 0, so the thumb reads 0 of 0.
     */
    fun resetSeekBarToMax() {
        progressSeekBar.isEnabled = false
        progressSeekBar.max = maxProgress
        progressSeekBar.thumb = createProgressThumb(maxProgress, maxProgress)
        progressSeekBar.thumbOffset = 0
        progressSeekBar.progress = maxProgress
    }

    /**
     * A null thumb removes the time label from the bar entirely, and clearing both stored values
     * makes the next updateProgress treat any positive progress as advancing.
     */
    fun resetSeekBar() {
        progressSeekBar.isEnabled = false
        progressSeekBar.max = 0
        progressSeekBar.thumb = null
        progressSeekBar.thumbOffset = 0
        progressSeekBar.progress = 0
        lastProgress = 0
        maxProgress = 0
    }

    private var turning = false

    /**
     * Ignored until a group is bound. The turning flag is set before the presenter call, so
     * isTurning already reports true while the presenter changes pages.
     */
    private fun turnPage(isLeft: Boolean) {
        if (dalteNixGroup == null) return
        turning = true
        presenter.turnPage(isLeft)
    }

    /**
     * Needs createView to have run, since imageviewpager is lateinit. Only the idle scroll state
     * clears turning, and each page selection updates currentPage.
     */
    fun bindListeners() {
        pagerAdapter.setOnImageLoadListener(this)
        imageviewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    turning = false
                }
            }

            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })
    }

    /**
     * Moves the image pager with a smooth scroll; onPageSelected then updates currentPage.
     */
    fun setCurrentPage(position: Int) {
        imageviewpager.setCurrentItem(position, true)
    }

    /**
     * One click target covers all three icons: play visible calls pauseOrResume, stop visible
     * calls stopPlayback, and with only the spinner visible the click does nothing.
     */
    private fun handleStartStop() {
        when {
            startImage.visibility == View.VISIBLE -> presenter.pauseOrResume()
            stopImage.visibility == View.VISIBLE -> presenter.stopPlayback()
        }
    }

    /**
     * startImage, stopImage and progressbar form three states: showStart, showStop and
     * showProgress each leave exactly one of them visible.
     */
    fun showStart() {
        startImage.visibility = View.VISIBLE
        stopImage.visibility = View.GONE
        progressbar.visibility = View.GONE
    }

    fun showStop() {
        startImage.visibility = View.GONE
        stopImage.visibility = View.VISIBLE
        progressbar.visibility = View.GONE
    }

    fun showProgress() {
        startImage.visibility = View.GONE
        stopImage.visibility = View.GONE
        progressbar.visibility = View.VISIBLE
    }

    /**
     * Index of the page last selected in the image pager.
     */
    private var currentPage = 0
    /**
     * Null until showGroup; turnPage, showBottomMenu and the change-voice click do nothing while
     * it is null.
     */
    private var dalteNixGroup: DalteNixGroup? = null
    /**
     * Disables the arrows, stores the group, and gives the image adapter the current book's pages
     * with every cover page filtered out, so pages of types cover, content, content leave two. It
     * then builds the mode pager from findBook's mode fragment and mode names (empty when findBook
     * is null) and shows the pager area. findBook runs twice but returns the same book, since
     * currentBook does not change in between.
     */
    fun showGroup(pageGroup: DalteNixGroup) {
        setArrowsEnabled(false)
        dalteNixGroup = pageGroup
        // currentBook is set before findBook runs, so findBook resolves to the entry of
        // pictureBooks with the same id, or to currentDalteNix itself.
        currentBook = pageGroup.currentDalteNix
        pagerAdapter.updatePages(dalteNixGroup?.currentDalteNix?.bookPages?.filter { it.pageType != PageTypeEnum.COVER.ordinal } as ArrayList<DalteNixPage>)
        modeViewPager.adapter = PreviewModePagerAdapter(fragment.createModeFragment(findBook(pageGroup)),
                findBook(pageGroup)?.dalteNixModes?.map { it.modeName } ?: emptyList(), fragment.childFragmentManager)
        setViewsVisible(true)
    }

    /**
     * Assigned only in showGroup, from the group's currentDalteNix.
     */
    private var currentBook: DalteNix? = null
    /**
     * Prefers the group's book whose id matches currentBook and falls back to currentDalteNix.
     * The result is null only if both miss.
     */
    private fun findBook(dalteNixGroup: DalteNixGroup): DalteNix? {
        return dalteNixGroup.pictureBooks.find { it.bookId == currentBook?.bookId } ?: dalteNixGroup.currentDalteNix
    }

    /**
     * Assigned in createView; setViewsVisible reaches it through safe calls.
     */
    private var networkErrorView: NetworkErrorView? = null
    /**
     * Built on the first showBuyDialog call and kept, so dismissDialogs can close it and later
     * calls can show it again.
     */
    private var buyDialog: AlertDialog? = null
    var completeDialog: AlertDialog? = null
    /**
     * The first call builds the dialog with the given texts and shows it. Later calls only show
     * that same instance again, so their content and buy texts are not applied. Building it points
     * pageNumberText and pageControlLayout at the dialog's views. Cancelling by back or an outside
     * tap enables the arrows again.
     */
    fun showBuyDialog(content: String, buy: String, context: Context) {
        buyDialog?.apply {
            show()
        } ?: run {
            buyDialog = context.alert {
                customView {
                    pageControlLayout = relativeLayout {
                        pageNumberText = textView(content) {
                            id = View.generateViewId()
                            textSize = 18f
                            gravity = Gravity.CENTER
                        }.lparams(matchParent, wrapContent) {
                            topMargin = dip(20)
                        }
                        actionText = textView(buy) {
                            textSize = 18f
                            gravity = Gravity.CENTER
                        }.lparams(dip(300), dip(40)) {
                            below(pageNumberText)
                            centerHorizontally()
                            topMargin = dip(20)
                            bottomMargin = dip(20)
                        }
                    }
                }
            }.show() as AlertDialog
            buyDialog?.setCanceledOnTouchOutside(true)
            buyDialog?.setOnCancelListener { setArrowsEnabled(true) }
        }
    }

    /**
     * Same build-once pattern as showBuyDialog: later content is ignored and pageNumberText points
     * at this dialog's text. The 60 dp coverImage gets no image in this method.
     */
    fun showCompliteDialog(content: String, context: Context) {
        completeDialog?.apply {
            show()
        } ?: run {
            completeDialog = context.alert {
                customView {
                    verticalLayout {
                        coverImage = imageView().lparams(dip(60), dip(60)) {
                            gravity = Gravity.CENTER_HORIZONTAL
                            topMargin = dip(20)
                        }
                        pageNumberText = textView(content) {
                            textSize = 18f
                            gravity = Gravity.CENTER
                        }.lparams(matchParent, wrapContent) {
                            topMargin = dip(20)
                            bottomMargin = dip(20)
                        }
                    }
                }
            }.show() as AlertDialog
            completeDialog?.setCanceledOnTouchOutside(true)
            completeDialog?.setOnCancelListener { setArrowsEnabled(true) }
        }
    }

    /**
     * Requires a bound group with a current book, since the !! throws otherwise. A book with
     * isRobotRead gets the completion dialog; any other gets the buy dialog.
     */
    fun showOverDialog(context: Context) {
        if (dalteNixGroup?.currentDalteNix?.isRobotRead!!) {
            showCompliteDialog(context.resources.getString(R.string.ai_ling_luka_book_preview_text_look_overed_read_with_luka), context)
        } else {
            showBuyDialog(
                    context.resources.getString(R.string.ai_ling_luka_book_preview_text_look_overed),
                    context.resources.getString(R.string.ai_ling_luka_book_preview_text_buy_book),
                    context
            )
        }
    }

    /**
     * Dismisses whichever dialogs are showing but keeps the instances for reuse, then enables the
     * arrows again, as cancelling a dialog would.
     */
    fun dismissDialogs() {
        buyDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        completeDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        setArrowsEnabled(true)
    }

    private lateinit var tablayout: TabLayout

    private lateinit var imageviewpager: PreViewNoScrollViewPager
    private lateinit var leftImage: ImageView
    private lateinit var rightImage: ImageView
    private lateinit var startImage: ImageView
    private lateinit var stopImage: ImageView
    private lateinit var progressbar: ProgressBar
    private lateinit var progressSeekBar: SeekBar

    private lateinit var viewpagerFrameLayout: FrameLayout
    private lateinit var pageNumberText: TextView
    private lateinit var coverImage: ImageView
    private lateinit var pageControlLayout: RelativeLayout
    lateinit var modeViewPager: ViewPager

    private lateinit var tabContainer: RelativeLayout

    private lateinit var relativeControll: LinearLayout

    private lateinit var actionText: TextView

    lateinit var relativeMode: RelativeLayout
    private lateinit var progressLayout: RelativeLayout

    /**
     * Later children of the root RelativeLayout draw above earlier ones. The background image and
     * logo come first, then the page pager with the error view, the close button and arrows, and
     * last the bottom bar and mode panel, which overlay the pages.
     */
    override fun createView(context: Context): View {
        this@PreviewBookLayout.context = context
        return context.relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
            imageView {
                backgroundResource = R.drawable.bg_preview_book_page
            }.lparams(matchParent, matchParent)
            imageView {
                imageResource = R.drawable.ic_preview_book_logo
            }.lparams(height = dip(21)) {
                alignParentBottom()
                centerInParent()
            }
            frameLayout {
                viewpagerFrameLayout = frameLayout {
                    imageviewpager = customView<PreViewNoScrollViewPager> {
                        adapter = pagerAdapter
                    }.lparams(matchParent, matchParent)
                }.lparams(matchParent, matchParent)
                // Retry asks the fragment to reload the group. The error view starts GONE until
                // setViewsVisible(false) shows it.
                networkErrorView = customView<NetworkErrorView> {
                    tryAgainClick = { fragment.reloadBookGroup() }
                    visibility = View.GONE
                    // swallow clicks so they do not reach the views below
                    onClick { }
                }.lparams(ScreenUtils.getScreenHeight(context), matchParent) {
                    topMargin = dip(10)
                    gravity = Gravity.CENTER
                    bottomMargin = dip(15)
                }
            }.lparams(matchParent, matchParent) {
                leftMargin = dip(23)
                rightMargin = dip(24)
                topMargin = dip(7)
                bottomMargin = dip(21)
            }
            // A 60 dp touch area around a 28 dp semi-transparent dark circle; a tap finishes the
            // host activity.
            frameLayout {
                relativeLayout {
                    val drawable = GradientDrawable()
                    drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
                    drawable.setColors(intArrayOf(Color.parseColor("#80000000"), Color.parseColor("#80000000")))
                    drawable.setCornerRadius(dip(14).toFloat())
                    backgroundDrawable = drawable
                    imageView {
                        imageResource = R.drawable.ic_preview_book_page_count
                    }.lparams(dip(14), dip(14)) {
                        centerInParent()
                    }
                }.lparams(dip(28), dip(28))
                onClick { fragment.finishHostActivity() }
            }.lparams(dip(60), dip(60)) {
                alignParentLeft()
                alignParentTop()
                topMargin = dip(24)
                leftMargin = dip(36)
            }
            // Previous page: turnPage(true). The right arrow below calls turnPage(false).
            leftImage = imageView {
                imageResource = R.drawable.ic_preview_book_previous_page
                onClick { turnPage(true) }
            }.lparams(dip(55), dip(55)) {
                centerVertically()
                alignParentLeft()
                leftMargin = dip(30)
            }
            rightImage = imageView {
                imageResource = R.drawable.ic_preview_book_next_page
                onClick { turnPage(false) }
            }.lparams(dip(55), dip(55)) {
                alignParentRight()
                centerVertically()
                rightMargin = dip(30)
            }
            // The bottom playback bar is 64 dp high, pinned to the bottom and GONE until
            // showBottomMenu slides it in.
            relativeControll = linearLayout {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
                visibility = View.GONE
                backgroundColor = Color.parseColor("#99000000")
                // Holds the play icon, stop icon and spinner stacked in its centre, and is the
                // single click target for handleStartStop.
                progressLayout = relativeLayout {
                    id = View.generateViewId()
                    onClick { handleStartStop() }
                    startImage = imageView {
                        visibility = View.GONE
                        id = View.generateViewId()
                        imageResource = R.drawable.ic_preview_book_play
                    }.lparams(dip(21), dip(27)) {
                        centerInParent()
                    }
                    stopImage = imageView {
                        visibility = View.GONE
                        id = View.generateViewId()
                        imageResource = R.drawable.ic_preview_book_stop
                    }.lparams(dip(20), dip(22)) {
                        centerInParent()
                    }
                    progressbar = progressBar {
                        // The white spinner tint is applied only on SDK versions above 21.
                        if (Build.VERSION.SDK_INT > 21) {
                            indeterminateTintList = ColorStateList.valueOf(resources.getColor(ai.ling.luka.app.R.color.white))
                        }
                        style { }
                    }.lparams(dip(24), dip(24)) {
                        centerInParent()
                    }
                }.lparams(wrapContent, matchParent) {
                    leftMargin = dip(10)
                }
                // Weight 1 with width 0 makes the seek bar take the width left between the play
                // area and the change-voice text. It starts disabled with a 0 of 0 thumb.
                progressSeekBar = seekBar(R.style.Widget_App_PreviewBookSeekBar) {
                    id = View.generateViewId()
                    horizontalPadding = 0
                    setPadding(0, 0, 0, 0)
                    isEnabled = false
                    thumb = createProgressThumb(0, 0)
                    progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_preview_book)
                }.lparams(height = dip(20)) {
                    width = 0
                    weight = 1f
                    gravity = Gravity.CENTER_VERTICAL
                    leftMargin = dip(10)
                }
                // The change-voice text opens or closes the mode panel, but only once a group is
                // bound.
                textView {
                    textSize = 16f
                    gravity = Gravity.CENTER
                    textColor = Color.parseColor("#FFFFFF")
                    singleLine = true
                    ellipsize = TextUtils.TruncateAt.END
                    text = resources.getString(R.string.ai_ling_luka_book_preview_button_change_voice)
                    onClick {
                        if (dalteNixGroup != null) {
                            toggleRightMenu()
                        }
                    }
                }.lparams {
                    leftMargin = dip(10)
                    rightMargin = dip(10)
                    gravity = Gravity.CENTER
                }
            }.lparams(width = matchParent, height = dip(64)) {
                alignParentBottom()
                width = matchParent
            }
            // The mode panel is 45 percent of the screen width, aligned right and full height. It
            // starts INVISIBLE so that showRightMenu can read its measured width.
            relativeMode = relativeLayout {
                visibility = View.INVISIBLE
                backgroundColor = Color.parseColor("#b3000000")
                tabContainer = relativeLayout {
                    id = View.generateViewId()
                    view {
                        backgroundColor = ThemeColors.getDividerColor()
                    }.lparams(matchParent, 1) {
                        alignParentBottom()
                        bottomMargin = dip(1)
                    }
                    // Fixed-mode tabs with gray unselected and white selected text and a yellow
                    // indicator; setTabs fills them and links them to modeViewPager.
                    tablayout = tabLayout {
                        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            width = matchParent
                            height = wrapContent
                        }
                        id = View.generateViewId()
                        tabMode = TabLayout.MODE_FIXED
                        setTabTextColors(Color.GRAY, Color.WHITE)
                        setSelectedTabIndicatorColor(Color.parseColor("#ffffc222"))
                    }.lparams(matchParent, dip(40)) {
                        topMargin = dip(26)
                    }
                }.lparams(matchParent, dip(66))
                // Shows the mode fragments supplied by showGroup, placed under the tab container.
                modeViewPager = viewPager {
                    id = View.generateViewId()
                }.lparams(wrapContent) {
                    below(tabContainer)
                    leftMargin = dip(15)
                }
            }.lparams((ScreenUtils.getScreenWidth(context) * 0.45).toInt(), matchParent) {
                alignParentRight()
            }
        }
    }

    /**
     * Hides the bottom bar when run; removeHideCallbacks cancels it if it was posted on the bar.
     */
    private val hideBottomMenuRunnable = Runnable { hideBottomMenu() }

    fun getImageHeight(): Int {
        return imageviewpager.height
    }

    fun getImageWidth(): Int {
        return imageviewpager.width
    }

    /**
     * Tests a touch point against the view's rectangle from ViewUtils, with the float coordinates
     * truncated to int.
     */
    fun isInside(view: View, touchx: Float, touchy: Float): Boolean {
        return ViewUtils.getViewRect(view).contains(touchx.toInt(), touchy.toInt())
    }

    /**
     * Animates any float property, named as a string, from one value to another over 500 ms by
     * default. onStart and onEnd run at animation start and end; a cancel adds no work of its own.
     */
    fun View.translate(
            property: String,
            from: Float = 0f,
            to: Float,
            time: Long = 500L,
            onStart: ((Animator?) -> Unit)? = {},
            onEnd: ((Animator?) -> Unit)? = {}
    ) {
        val animator = ObjectAnimator.ofFloat(this, property, from, to)
        animator.duration = time
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                onStart?.invoke(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }

    /**
     * Adds one tab per name, each with a custom centred 15 sp label, then links the tab layout to
     * modeViewPager.
     */
    fun setTabs(context: Context, names: List<String>) {
        tablayout.setTabTextColors(Color.GRAY, Color.WHITE)
        names.forEachIndexed { i, _ ->
            tablayout.addTab(tablayout.newTab().setCustomView(context.relativeLayout {
                textView {
                    textSize = 15f
                    text = names[i]
                    gravity = Gravity.CENTER
                }
            }))
        }
        ViewCompat.setElevation(tablayout, 10f)
        tablayout.setupWithViewPager(modeViewPager)
    }
}
