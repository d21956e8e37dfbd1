/*
 * Builds a feedback form inside a scrolling container and puts its bottom part into the hosting
 * OnlineFeedbackActivity's bottomLayout. onLoadData loads the question categories and shows the
 * loading dialog for any state other than success or error. On submit, the category and text go to
 * the presenter. A true result shows a thanks toast and closes the activity, and a false one shows
 * an error toast.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.activity.OnlineFeedbackActivity
import ai.ling.luka.app.page.layout.OnlineFeedbackLayout
import ai.ling.luka.app.presenter.OnlineFeedbackPresenter
import ai.ling.luka.app.view.ToastUtils
import analytics.AnalysisManager
import android.view.ViewGroup
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.nestedScrollView

class OnlineFeedbackFragment : BaseFragment() {

    private val presenter by lazy { OnlineFeedbackPresenter() }

    private val layout by lazy {
        OnlineFeedbackLayout().apply {
            // Each submit starts a new observation of the presenter's result, tied to the view
            // lifecycle.
            submitClick = { categoryId, word ->
                AnalysisManager.logEvent(AnalysisEventPool2.Feedback)

                showLoadingDialog()
                presenter.getCategoryWordFeedback(
                    categoryId,
                    word
                ).observe(viewLifecycleOwner) {
                    // The dialog is dismissed before the branch, so it closes on both outcomes.
                    dismissLoadingDialog()
                    if (it) {
                        ToastUtils.show(getAppString(R.string.onlineFeedbackFragment_feedback_tip))
                        activity?.finish()
                    } else {
                        ToastUtils.show(getAppString(R.string.operate_error))
                    }
                }
            }
        }
    }

    init {
        generateView {
            relativeLayout {
                nestedScrollView {
                    // Here context is the context of the Anko view being built.
                    addView(layout.createView(context), ViewGroup.LayoutParams(matchParent, matchParent))
                }.lparams(matchParent, matchParent)

                // The toolbar part of the layout lives in the hosting activity
                val supportToolbar = (requireActivity() as OnlineFeedbackActivity).bottomLayout

                // The cast above throws if the host is not an OnlineFeedbackActivity. The bottom
                // layout is added to that activity's view, not to this fragment's tree.
                supportToolbar.addView(layout.createBottomLayout(context))
            }
        }
    }


    override fun onLoadData() {
        super.onLoadData()

        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        presenter.getCategories().observe(viewLifecycleOwner) {
            when(it) {
                is Resource.Success -> {
                    dismissLoadingDialog()
                    // Null data becomes an empty list, so the layout always gets a mutable list.
                    layout.setQuestionTypes(it.data?.toMutableList() ?: mutableListOf())
                }
                is Resource.Error -> {
                    dismissLoadingDialog()
                    ToastUtils.show(it.message)
                }
                else -> {
                    // Any state other than Success or Error shows the dialog, and the following
                    // Success or Error closes it.
                    showLoadingDialog()
                }
            }
        }
    }
}
