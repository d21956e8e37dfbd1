/*
 * Hosts a grading reading assessment as one screen and swaps its start and testing pages into a
 * content container. initPage reads an intent flag and chooses the first page: the testing page in
 * analysis mode, otherwise the start page. Every page change goes through showFragment, which
 * shows a network error page instead while offline and replays the remembered page on retry. Back
 * presses, both hardware and the top-bar button, go to onBackPressed, which uses the public
 * showQuitConfirm, birthdayConfirmed and progress fields to choose between a quit dialog and an
 * immediate finish, logging an analytics event on the way. showGuideView lays a timed gesture
 * guide over the whole window.
 */
package ai.ling.luka.app.page.activity

import ai.ling.lib.skel.extension.Logger2
import ai.ling.lib.skel.extension.withAlpha
import ai.ling.lib.skel.utils.NetworkUtils
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.finishOnEmptyBackStack
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.page.fragment.GradingReadingAssessmentsStartFragment
import ai.ling.luka.app.page.fragment.GradingReadingAssessmentsTestingFragment
import ai.ling.luka.app.page.fragment.NetworkErrorFragment
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import analytics.AnalysisManager
import app.ui.theme.ThemeColors
import android.os.CountDownTimer
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN
import org.jetbrains.anko.UI
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class GradingReadingAssessmentsActivity: BaseActivity() {

    /**
     * The page showFragment replays when the error page's retry is tapped. It is set only on the
     * offline path and only while still null, so the first page requested offline is the one kept.
     */
    private var currentFragment: Fragment? = null

    /**
     * Set once in initPage from the intent. When true, the quit dialog and quit analytics are
     * skipped and back always finishes at once.
     */
    private var isShowAssessmentsAnalysis = false

    // 是否显示退出确认窗口
    var showQuitConfirm = false

    // 是否确认出生日期
    var birthdayConfirmed = false

    /**
     * Exposed to Java callers as setAssessmentProgress. onBackPressed sends its value as a string
     * with the quit event, so a progress of 4 is logged as "4".
     */
    @set:JvmName("setAssessmentProgress")
    var progress = 0

    /**
     * Each page is created lazily once and reused, so the isAdded checks in showFragment refer to
     * the same instance on every call.
     */
    private val networkErrorFragment: NetworkErrorFragment by lazy {
        NetworkErrorFragment()
    }

    private val gradingStartFragment: GradingReadingAssessmentsStartFragment by lazy {
        GradingReadingAssessmentsStartFragment()
    }

    private val gradingTestingFragment: GradingReadingAssessmentsTestingFragment by lazy {
        GradingReadingAssessmentsTestingFragment()
    }

    /**
     * Anko builds the view tree without setting it as the content view; the returned root view is
     * handed back to the base class instead.
     */
    override fun createContentView() =
        UI(false) {
            frameLayout {
                backgroundColor = ThemeColors.colorSecondary
                imageView(R.drawable.ling_process_bar_bg) {
                    id = View.generateViewId()
                }.lparams(dip(375), dip(174))

                // Its generated id is the container that showFragment replaces pages into, through
                // getContentContainer.
                val contentFrameLayout = frameLayout {
                    id = View.generateViewId()
                }.lparams(matchParent, matchParent)
                addOverlay(contentFrameLayout)

                val topBarLayout = relativeLayout {
                    imageView(R.drawable.ic_exam_back) {
                        id = View.generateViewId()
                        scaleType = ImageView.ScaleType.FIT_CENTER

                        // Routed through onBackPressed so the on-screen back button gets the same
                        // quit dialog and analytics as the hardware key.
                        setOnClickListener {
                            onBackPressed()
                        }
                    }.lparams(dip(40), dip(40)) {
                        topMargin = dip(20)
                        leftMargin = dip(20)
                    }
                }
                addTopBar(topBarLayout)
            }
        }.view

    override fun initPage() {
        super.initPage()

        setImmersiveStatusBar(true)
        finishOnEmptyBackStack()

        // Missing extra defaults to false, which opens the normal start page.
        isShowAssessmentsAnalysis = intent.getBooleanExtra(
            "key_is_show_assessments_analysis",
            false)

        if (isShowAssessmentsAnalysis) {
            // Analysis mode is set on the testing page before it is shown, so it is already in
            // place when the page is attached.
            gradingTestingFragment.setShowAnalysis(true)
            showFragment(gradingTestingFragment)
        } else {
            showFragment(gradingStartFragment)
        }
    }

    /**
     * Offline example: with the network down and no error page attached, a request for the testing
     * page commits the error page under the back-stack name "networkErrorFragment" and keeps the
     * testing page for retry. Retry calls this method again; if the network is back, the named
     * entry is popped inclusively and the testing page is put in its place.
     */
    override fun showFragment(fragment: Fragment) {
        val supportFragmentManager = supportFragmentManager
        val mTransition = supportFragmentManager.beginTransaction()
        // 无网络时 跳转到 networkErrorFragment
        if (!isNetworkCheckSkipped() && !NetworkUtils.isNetworkAvailable(this)) {
            // networkErrorFragment 还没有添加 则添加
            if (!networkErrorFragment.isAdded) {
                // Nothing is committed when the error page is already attached, so a second
                // offline request is not recorded and the earlier page stays the one that retry
                // shows.
                mTransition.replace(
                    getContentContainer().id,
                    networkErrorFragment)
                mTransition.addToBackStack("networkErrorFragment")
                mTransition.commit()

                if (currentFragment == null) {
                    currentFragment = fragment
                }
                // The retry handler is assigned again each time the error page is added, and it
                // reads currentFragment when tapped, not when it is assigned.
                networkErrorFragment.onRetryClick = {
                    currentFragment?.let {
                        showFragment(it)
                    }
                }
            }
            // 存在 networkErrorFragment 并且有网络 则退回原来的页面
        } else {
            if (networkErrorFragment.isAdded) {
                // Inclusive pop removes the error page's own entry as well, so the page underneath
                // comes back before the new one is put in its place.
                supportFragmentManager.popBackStack(
                    "networkErrorFragment", POP_BACK_STACK_INCLUSIVE)
            }
            mTransition.setTransition(TRANSIT_FRAGMENT_OPEN)
            // A page that is already attached is left as it is. The transaction is then never
            // committed, so asking again for the page on screen does nothing.
            if (!fragment.isAdded) {
                mTransition.replace(getContentContainer().id, fragment)
                mTransition.addToBackStack(null)
                mTransition.commit()
            }
        }
    }

    /**
     * super is never called, so back never pops a fragment. It either shows the quit dialog or
     * finishes the activity.
     */
    override fun onBackPressed() {
        // The dialog appears only outside analysis mode and only while showQuitConfirm is true.
        // Cancel leaves the flag set, so the next back press asks again.
        if (!isShowAssessmentsAnalysis && showQuitConfirm) {
            CenterCommonDialog().apply {
                setTitle(getAppString(R.string.ling_grading_reading_test_have_not_completed_yet))
                setContent(getAppString(R.string.ling_grading_reading_test_could_not_get_report))
                setCancelText(getAppString(R.string.ling_cancel))
                setConfirmText(getAppString(R.string.ling_grading_reading_test_exit_test))
                // Quit logs the quit with the current progress and closes the activity; Cancel
                // only closes the dialog. Resetting showQuitConfirm first keeps a later back press
                // from reopening the dialog.
                setOnConfirmClick {
                    this@GradingReadingAssessmentsActivity.showQuitConfirm = false
                    AnalysisManager.logEvent(
                        AnalysisEventPool2.VipPageQuitTestAction,
                        *arrayOf(
                            AnalysisManager.rootCategoryIdKey to progress.toString()
                        )
                    )
                    finish()
                }
            }.showDialog(supportFragmentManager)
        } else {
            // A back press outside analysis mode, with no quit dialog due and the birthday not yet
            // confirmed, is logged as a quit at the "confirm_birthday" step instead of at a
            // progress number.
            if (!isShowAssessmentsAnalysis && !birthdayConfirmed) {
                AnalysisManager.logEvent(
                    AnalysisEventPool2.VipPageQuitTestAction,
                    *arrayOf(
                        AnalysisManager.rootCategoryIdKey to "confirm_birthday"
                    )
                )
            }
            finish()
        }
    }

    /**
     * Takes the first child of the window's content view as its host. If that child is not a
     * ViewGroup, no guide is shown. The start time taken here blocks dismissal for the first three
     * seconds.
     */
    fun showGuideView() {
        val contentLayout = findViewById<View>(android.R.id.content) as? ViewGroup
        val rootView = contentLayout?.getChildAt(0)

        val start = System.currentTimeMillis()
        if (rootView is ViewGroup) {
            // These views and animators are filled in inside the apply blocks and read later by
            // the animation setup and the click handler, so they are declared up front as mutable
            // nullable locals.
            var nextPageView: ImageView? = null
            var prePageView: ImageView? = null
            var fingerView: ImageView? = null

            var prePageAnimator: ObjectAnimator? = null
            var nextPageAnimator: ObjectAnimator? = null
            var fingerAnimator: ObjectAnimator? = null

            // Built on first use, when the countdown label's background is set.
            val vipNumTagBackgroundDrawable by lazy {
                GradientDrawable().apply {
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    colors = intArrayOf(ThemeColors.toColorInt("#55FFFFFF"),
                        ThemeColors.toColorInt("#55FFFFFF"))
                    cornerRadius = dip(12).toFloat()
                }
            }

            val maxTime = 3000L
            val guideLayout = RelativeLayout(this)

            // Taps during the first 3000 ms are ignored. A later tap cancels any running
            // animators, drops them, and removes the overlay from the host.
            guideLayout.setOnClickListener {
                // 至少播放3秒
                if (System.currentTimeMillis() - start >= maxTime) {
                    Logger2.safeRun(guideLayout) {
                        if (nextPageAnimator?.isStarted == true) {
                            nextPageAnimator?.cancel()
                        }
                        if (prePageAnimator?.isStarted == true) {
                            prePageAnimator?.cancel()
                        }
                        if (fingerAnimator?.isStarted == true) {
                            fingerAnimator?.cancel()
                        }

                        // Nulling the references makes a second pass through this block skip
                        // cancel, because each start check then finds null.
                        nextPageAnimator = null
                        prePageAnimator = null
                        fingerAnimator = null
                    }
                    rootView.removeView(guideLayout)
                }
            }
            val nextPageViewId = View.generateViewId()
            val prePageViewId = View.generateViewId()
            val fingerViewId = View.generateViewId()
            val nextPageGuideTextViewId = View.generateViewId()
            val prePageGuideTextViewId = View.generateViewId()

            guideLayout.apply {
                // The overlay dims everything under it with a 0.68-alpha fill and takes the click
                // that dismisses the guide.
                backgroundColor = withAlpha(ThemeColors.toColorInt("#111111"), 0.68f)

                addView(ImageView(context).apply {
                    nextPageView = this
                    id = nextPageViewId
                    layoutParams = RelativeLayout.LayoutParams(dip(56), dip(56)).apply {
                        rightMargin = dip(8)
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                    imageResource = R.drawable.ling_guide_reading_next
                })

                addView(ImageView(context).apply {
                    prePageView = this
                    id = prePageViewId
                    layoutParams = RelativeLayout.LayoutParams(dip(56), dip(56)).apply {
                        leftMargin = dip(8)
                        addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                    imageResource = R.drawable.ling_guide_reading_pre
                })

                addView(ImageView(context).apply {
                    fingerView = this
                    id = fingerViewId
                    layoutParams = RelativeLayout.LayoutParams(dip(60), dip(60)).apply {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                    imageResource = R.drawable.ling_guide_reading_finger
                })

                addView(TextView(context).apply {
                    id = nextPageGuideTextViewId
                    // Each side label fills the full height, sits 10 dp from its arrow, and is
                    // centred in its 120 dp column.
                    layoutParams = RelativeLayout.LayoutParams(dip(120), matchParent).apply {
                        addRule(RelativeLayout.LEFT_OF, nextPageViewId)
                        horizontalMargin = dip(10)
                    }
                    gravity = Gravity.CENTER
                    textSize = 16f
                    textColor = ThemeColors.colorSecondary
                    text = getAppString(R.string.ling_guide_reading_next_page)
                })

                addView(TextView(context).apply {
                    layoutParams = RelativeLayout.LayoutParams(dip(140), wrapContent).apply {
                        addRule(RelativeLayout.BELOW, fingerViewId)
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        topMargin = dip(20)
                    }
                    gravity = Gravity.CENTER
                    textSize = 16f
                    textColor = ThemeColors.colorSecondary
                    text = getAppString(R.string.ling_guide_reading_screen)
                })

                addView(TextView(context).apply {
                    id = prePageGuideTextViewId
                    layoutParams = RelativeLayout.LayoutParams(dip(120), matchParent).apply {
                        addRule(RelativeLayout.RIGHT_OF, prePageViewId)
                        horizontalMargin = dip(10)
                    }
                    gravity = Gravity.CENTER
                    textSize = 16f
                    textColor = ThemeColors.colorSecondary
                    text = getAppString(R.string.ling_guide_reading_pre_page)
                })

                // A thin divider 20 dp to the right of the left label's column, separating the
                // previous-page zone from the centre.
                addView(View(context).apply {
                    backgroundColor = ThemeColors.toColorInt("#55FFFFFF")
                    layoutParams = RelativeLayout.LayoutParams(dip(1), matchParent).apply {
                        leftMargin = dip(20)
                        addRule(RelativeLayout.RIGHT_OF, prePageGuideTextViewId)
                    }
                })

                // The matching divider 20 dp to the left of the right label's column.
                addView(View(context).apply {
                    backgroundColor = ThemeColors.toColorInt("#55FFFFFF")
                    layoutParams = RelativeLayout.LayoutParams(dip(1), matchParent).apply {
                        rightMargin = dip(20)
                        addRule(RelativeLayout.LEFT_OF, nextPageGuideTextViewId)
                    }
                })

                var countDownTextView: TextView? = null
                addView(TextView(context).apply {
                    countDownTextView = this
                    id = View.generateViewId()
                    layoutParams = RelativeLayout.LayoutParams(dip(24), dip(24)).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        rightMargin = dip(20)
                        topMargin = dip(20)
                    }

                    backgroundDrawable = vipNumTagBackgroundDrawable

                    gravity = Gravity.CENTER
                    textSize = 16f
                    textColor = ThemeColors.colorPrimary

                    // The label starts at 3 to match the three-second minimum, before the timer's
                    // first tick replaces it.
                    text = "3"
                })

                // Runs for 4000 ms in 1000 ms steps. Whole seconds are taken by integer division,
                // so a tick with 2500 ms left shows "2". onFinish then hides the label.
                object: CountDownTimer(1000 + maxTime, 1000L) {
                    override fun onFinish() {
                        countDownTextView?.hide()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        val playTimes = (millisUntilFinished / 1000).toInt()
                        countDownTextView?.text = "$playTimes"
                    }
                }.start()

            }

            // Added last, so it draws above the host's other children and covers the full window
            // area.
            rootView.addView(guideLayout, ViewGroup.LayoutParams(
                matchParent,
                matchParent))

            // The animators are created only once all three image views exist. They are set up
            // here after the overlay has been added to the host.
            prePageView?.let { prePage ->
                fingerView?.let { finger ->
                    nextPageView?.let { nextPage ->
                        fingerAnimator = ObjectAnimator.ofFloat(finger, "translationY", 1f, -250f).apply {
                            repeatCount = ValueAnimator.INFINITE
                            repeatMode = ValueAnimator.RESTART
                            duration = 3000L
                        }

                        // Both arrows fade from opaque to clear in 1 s and back again in reverse
                        // mode, so each blink takes 2 s and repeats until the guide is dismissed.
                        prePageAnimator = ObjectAnimator.ofFloat(prePage, "Alpha", 1f, 0f).apply {
                            repeatCount = ValueAnimator.INFINITE
                            repeatMode = ValueAnimator.REVERSE
                            duration = 1000L
                        }

                        nextPageAnimator = ObjectAnimator.ofFloat(nextPage, "Alpha", 1f, 0f).apply {
                            repeatCount = ValueAnimator.INFINITE
                            repeatMode = ValueAnimator.REVERSE
                            duration = 1000L
                        }

                        fingerAnimator?.start()
                        prePageAnimator?.start()
                        nextPageAnimator?.start()
                    }
                }
            }
        }
    }

    companion object
}
