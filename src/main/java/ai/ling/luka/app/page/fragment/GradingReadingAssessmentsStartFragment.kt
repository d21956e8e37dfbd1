/*
 * Shows the opening screen of a reading assessment: a description text near the top and a start
 * button pinned at the bottom center. Tapping the button calls the shared view model's birthday
 * check and logs an analytics event. The answer comes back through the view model's LiveData,
 * which this fragment observes to show a loader, show error toasts, or ask the host activity to
 * switch fragments. The activity's birthdayConfirmed flag is set to true while this fragment is
 * started and back to false when it stops.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.page.activity.GradingReadingAssessmentsActivity
import ai.ling.luka.app.presenter.VipAssessmentViewModel
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.HigherShadowButtonView
import analytics.AnalysisManager
import android.view.Gravity
import androidx.fragment.app.activityViewModels
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent

class GradingReadingAssessmentsStartFragment : BaseFragment() {
    /**
     * activityViewModels scopes the view model to the host activity, so the fragments this screen
     * switches to share the same instance and its state.
     */
    private val viewModel by activityViewModels<VipAssessmentViewModel>()

    init {
        setContent {
            relativeLayout {
                lparams(matchParent, matchParent)

                addText(getAppString(R.string.assessment_start_desc)) {
                    textSize = 20f
                    setLineSpacing(4.0f, 1.3f)
                    gravity = Gravity.START
                }.lparams(matchParent, wrapContent) {
                    horizontalMargin = dip(70)
                    topMargin = dip(88)
                }

                customView<HigherShadowButtonView> {
                    text = getAppString(R.string.assessment_start_button)
                    setOnclicked(true)
                    imgShadow.setBackgroundResource(R.drawable.shape_common_button_green)
                    onClickView = {
                        startTest()
                    }
                }.lparams(wrapContent, wrapContent) {
                    alignParentBottom()
                    centerHorizontally()
                }
            }
        }
    }

    private fun startTest() {
        // Nothing is returned here; the result arrives only through the LiveData observed in
        // observeViewModel.
        viewModel.checkBirthdayForAssessment()
        AnalysisManager.track(AnalysisEventPool2.VipPageStartTestAction)
    }

    override fun observeViewModel() {
        // Observers use viewLifecycleOwner, so they are removed with the view and are not stacked
        // again if the view is recreated.
        viewModel.loadingState().observe(viewLifecycleOwner) {
            if (it) showLoading() else hideLoading()
        }

        viewModel.errorState().observe(viewLifecycleOwner) {
            // The loader is hidden here as well, so a failed check does not leave it showing.
            hideLoading()
            ToastUtils.show(it.message)
        }

        viewModel.getAssessmentStateLiveData().observe(viewLifecycleOwner) { isAlreadyAssessment ->
            (activity as? GradingReadingAssessmentsActivity)?.let {
                // True goes straight to testing; false goes to birthday confirmation first.
                if (isAlreadyAssessment) {
                    it.showFragment(GradingReadingAssessmentsTestingFragment())
                } else {
                    it.showFragment(GradingReadingAssessmentsBirthdayConfirmFragment())
                }
            }

        }
    }

    /**
     * The flag is true only between onStart and onStop of this fragment.
     */
    override fun onStart() {
        super.onStart()
        (activity as? GradingReadingAssessmentsActivity)?.birthdayConfirmed = true
    }

    override fun onStop() {
        super.onStop()
        (activity as? GradingReadingAssessmentsActivity)?.birthdayConfirmed = false
    }
}
