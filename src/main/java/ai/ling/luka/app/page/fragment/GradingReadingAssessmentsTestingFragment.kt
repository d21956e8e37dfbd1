/*
 * Pages through a list of child assessment questions, one child fragment per question, either for
 * answering or, when showAnalysis is set, for reviewing the analysis. loadAssessments registers
 * LiveData observers on the view model it shares with the host activity, then requests either
 * questions or analysis. Each list that arrives resets the position and installs a fresh pager
 * adapter plus a page-change listener. That listener keeps the arrows, the activity's progress and
 * swipe permission in sync. Answering enables swiping and, on the last page, reveals submit; a
 * confirmed submit sends answers and elapsed seconds, and success opens the returned link and
 * finishes the activity. setShowAnalysis must be called before loadAssessments, because the mode
 * is read both when fetching and when building the adapter.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.AssessmentOptionEntity
import ai.ling.luka.app.model.entity.ui.ChildrenAssessmentEntity
import ai.ling.luka.app.page.activity.GradingReadingAssessmentsActivity
import ai.ling.luka.app.presenter.VipAssessmentViewModel
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.unit.webview.WebViewActivity
import analytics.AnalysisManager
import app.settings.PreferenceStore
import org.jetbrains.anko.startActivity
import ai.ling.luka.app.widget.HigherShadowButtonView
import ai.ling.luka.app.widget.PreViewNoScrollViewPager
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import kotlin.text.isBlank
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.onPageChangeListener
import org.jetbrains.anko.wrapContent

class GradingReadingAssessmentsTestingFragment :
    BaseFragment() {
    lateinit var viewPager: PreViewNoScrollViewPager
    lateinit var rightImage: ImageView

    private lateinit var submitAssessmentBtn: HigherShadowButtonView
    private lateinit var leftImage: ImageView
    /**
     * Scoped to the host activity, so every fragment of that activity that asks for this view
     * model gets the same instance and the same LiveData.
     */
    private val viewModel by activityViewModels<VipAssessmentViewModel>()
    /**
     * Index of the visible page; reset to 0 for every new list and updated only by the page-change
     * listener, and it indexes into assessments.
     */
    private var currentPosition = 0
    /**
     * Cached list size; while it is 0 the check currentPosition < assessmentCount - 1 is 0 < -1,
     * so forward navigation does nothing before data arrives.
     */
    private var assessmentCount = 0
    private var assessments: List<ChildrenAssessmentEntity>? = null
    /**
     * Read once when the fragment is constructed and sent as childId on submit.
     */
    private val sessionId = PreferenceStore.instance.childId
    /**
     * Makes the guide view appear only on the first assessments emission, not on later reloads.
     */
    private var dataLoaded = false
    /**
     * Set when the submit dialog is confirmed, so the error observer counts a failed-finish event
     * only after a submit attempt and not for load errors.
     */
    private var submitted = false
    /**
     * Set in loadAssessments; submit divides the elapsed milliseconds by 1000 with integer
     * division, so 95400 ms becomes 95 seconds.
     */
    private var startTime = 0L

    private var showAnalysis: Boolean = false

    init {
        // The whole layout is built in the constructor, so the lateinit views exist before any
        // observer or click can touch them.
        generateView {
            relativeLayout {

                viewPager = customView<PreViewNoScrollViewPager> {
                    id = View.generateViewId()
                }.lparams {
                    width = matchParent
                    height = wrapContent
                }

                relativeLayout {
                    hide()
                }.lparams {
                    width = matchParent
                    height = matchParent
                }

                // Overlay drawn above the pager that holds both arrows and the submit button.
                relativeLayout {
                    // Starts hidden because page 0 has no previous page.
                    leftImage = imageView {
                        hide()
                        setImageResource(R.drawable.icon_left)
                        setOnClickListener {
                            goToPreviousPage()
                        }
                    }.lparams {
                        width = dip(55)
                        height = dip(55)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                        addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        leftMargin = dip(10)
                    }
                    // Starts visible; the page listener hides it on the last page.
                    rightImage = imageView {
                        setImageResource(R.drawable.ic_right)
                        setOnClickListener {
                            goToNextPage()
                        }
                    }.lparams {
                        width = dip(55)
                        height = dip(55)
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                        rightMargin = dip(10)
                    }
                    // Hidden until onOptionSelected sees an answer on the last question in answer
                    // mode.
                    submitAssessmentBtn = customView<HigherShadowButtonView> {
                        hide()
                        id = View.generateViewId()
                        text = getAppString(R.string.submit)
                        setOnclicked(true)
                        hPadding = dip(50)
                        imgShadow.setBackgroundResource(R.drawable.bg_rectangle_shadow_green)
                        onClickView = {
                            submitAssessment()
                        }
                    }.lparams(wrapContent, wrapContent) {
                        rightMargin = dip(70)
                        alignParentRight()
                        alignParentBottom()
                    }
                }.lparams {
                    width = matchParent
                    height = matchParent
                }
            }
        }
    }

    private fun addObserver(){
        viewModel.loadingState().observe(this){
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Errors clear loading and show the message as a toast.
        viewModel.errorState().observe(this){
            hideLoading()
            ToastUtils.showDefault(it.message)
            if (submitted) {
                AnalysisManager.apply {
                    track(
                        AnalysisEventPool2.VipPageFinishTestAction,
                        appNimId to "failed"
                    )
                }
            }
        }
        // Every emission rebuilds the pages; the activity's guide is shown only for the first one.
        viewModel.getAssessmentsLiveData().observe(this){
            hideLoading()
            showAssessmentView(it)

            if (!dataLoaded) {
                dataLoaded = true
                if (activity is GradingReadingAssessmentsActivity){
                    (activity as GradingReadingAssessmentsActivity).showGuideView()
                }
            }
        }
        // Analysis data goes through the same view path, and the mode flag makes the pages
        // read-only reviews.
        viewModel.getAnalysisLiveData().observe(this){
            hideLoading()
            showAssessmentView(it)
        }
        // On success the returned link is opened with the key_url extra, and the activity is
        // finished so the user does not return to the finished test.
        viewModel.getSubmitLiveData().observe(this){ link ->
            AnalysisManager.apply {
                track(
                    AnalysisEventPool2.VipPageFinishTestAction,
                    appNimId to "success"
                )
            }
            (activity as? GradingReadingAssessmentsActivity)?.apply {
                startActivity<WebViewActivity>("key_url" to link)
                finish()
            }
        }
    }

    /**
     * Read by the page listener to decide whether swiping is free.
     */
    fun isShowAnalysis(): Boolean {
        return this.showAnalysis
    }

    /**
     * Each call registers a fresh set of observers with this fragment as lifecycle owner, then
     * starts the answer timer before fetching.
     */
    override fun loadAssessments() {
        super.loadAssessments()
        addObserver()
        startTime = System.currentTimeMillis()
        if (showAnalysis) {
            viewModel.getAssessmentsAnalysis()
        }else {
            viewModel.getAssessments()
            (activity as? GradingReadingAssessmentsActivity)?.showQuitConfirm = true
        }
    }

    fun setShowAnalysis(showAnalysis: Boolean) {
        this.showAnalysis = showAnalysis
    }


    /**
     * Any answer unlocks swiping; with 5 questions an answer on position 4 also reveals submit,
     * while answers on positions 0 to 3 do not.
     */
    private fun onOptionSelected(entity: AssessmentOptionEntity) {
        viewPager.setScroll(true)
        if (!showAnalysis) {
            if (currentPosition == assessmentCount - 1) {
                submitAssessmentBtn.show()
            }
        }
    }

    /**
     * No-op on the first page.
     */
    private fun goToPreviousPage() {
        if (currentPosition > 0) {
            viewPager.setCurrentItem(currentPosition - 1, true)
        }
    }

    /**
     * Does nothing until a list is loaded or when already on the last page. In answer mode it
     * blocks on a blank selection: with 3 questions at position 1 and optionSelectedNo "", a toast
     * appears and the page stays.
     */
    private fun goToNextPage() {
        assessments?.let {
            if (currentPosition < assessmentCount - 1) {
                if (showAnalysis) {
                    viewPager.setCurrentItem(currentPosition + 1, true)
                    return
                } else {
                    if (it[currentPosition].optionSelectedNo.isBlank()) {
                        ToastUtils.showDefault(getAppString(R.string.select_atleast_one_option))
                        return
                    }

                    viewPager.setCurrentItem(currentPosition + 1, true)
                }
            }
        }
    }

    private fun showAssessmentView(list: List<ChildrenAssessmentEntity>) {
        // Reset before the new adapter is set, so navigation and submit index the new list from
        // its start.
        currentPosition = 0
        this.assessments = list
        assessmentCount = list.size
        viewPager.onPageChangeListener {
            onPageSelected { position ->
                currentPosition = position
                (activity as? GradingReadingAssessmentsActivity)?.progress = currentPosition
                assessments?.let {
                    // paging is free in analysis mode, otherwise only once the current question is answered
                    viewPager.setScroll(isShowAnalysis() || !it[currentPosition].optionSelectedNo.isBlank())
                }
                // The left arrow exists only past the first page, and the right arrow only before
                // the last.
                if (currentPosition > 0) {
                    leftImage.show()
                    leftImage.isEnabled = true
                } else {
                    leftImage.hide()
                    leftImage.isEnabled = false
                }
                if (currentPosition < assessmentCount - 1) {
                    rightImage.isEnabled = true
                    rightImage.show()
                } else {
                    rightImage.isEnabled = false
                    rightImage.hide()
                }
            }
        }
        // A new adapter per list; every page gets the same mode flag and reports answers back
        // through onOptionSelected.
        viewPager.adapter = MyPagerAdapter(list, showAnalysis, childFragmentManager)
        if (showAnalysis) {
            // Analysis mode unlocks swiping at once; in answer mode it is left to the listener and
            // to answers.
            viewPager.setScroll(true)
        }
    }

    /**
     * In answer mode the question on the current page must be answered. Submit only becomes
     * visible on the last page, so that is normally the last question.
     */
    private fun submitAssessment() {
        if (showAnalysis) {
            return
        }
        (assessments)?.let {
            if (it[currentPosition].optionSelectedNo.isBlank()) {
                ToastUtils.showDefault(getAppString(R.string.select_option_before_submit))
                return
            }

            CenterCommonDialog().apply {
                setTitle(getAppString(R.string.teaching_confirm_submit_title))
                setSubtitle(getAppString(R.string.teaching_confirm_submit_subtitle))
                setCancelText(getAppString(R.string.continue_submit))
                setConfirmText(getAppString(R.string.confirm))

                setOnConfirmClick {
                    // Set before the request so that a later errorState emission is attributed to
                    // this submit.
                    this@GradingReadingAssessmentsTestingFragment.submitted = true
                    viewModel.submitAssessments(
                        childId = sessionId,
                        answerTime = ((System.currentTimeMillis() - startTime) / 1000).toInt(),
                        assessments = it
                    )
                }
            }.show(childFragmentManager)
        }
    }

    /**
     * Adapter for the ViewPager, one page per assessment.
     */
    inner class MyPagerAdapter(
        private var lists: List<ChildrenAssessmentEntity>,
        private var isShowAnalysis: Boolean,
        fm: FragmentManager
    ) :
        FragmentPagerAdapter(
            fm,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
        override fun getCount(): Int {
            return lists.size
        }

        /**
         * A new child fragment per position, wired so its answer callback reaches
         * onOptionSelected.
         */
        override fun getItem(position: Int): Fragment {
            return GradingReadingAssessmentsTestingUnitFragment(
                lists[position], isShowAnalysis, position
            ).apply {
                onOptionAlreadySelected = {
                    onOptionSelected(it)
                }
            }
        }

        /**
         * Reporting every page as gone makes the pager recreate all pages whenever the adapter
         * signals a data change.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun getItemId(position: Int): Long {
            // FragmentPagerAdapter uses the item id to name and reuse stored fragments, so
            // entities whose ids hash equally map to the same fragment.
            return lists[position].id.hashCode().toLong()
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Pages have no titles.
            return ""
        }
    }
}
