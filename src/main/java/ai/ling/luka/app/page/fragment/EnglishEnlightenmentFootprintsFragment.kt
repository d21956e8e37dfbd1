/*
 * Shows a paged list of English assessment footprints together with a report profile, driven by a
 * presenter that calls back through the report-view contract. The first show subscribes the
 * presenter and starts a forced refresh. Refreshed pages replace the list, later pages are
 * appended, and an empty result marks the end. Tapping an entry opens its assessment report and
 * logs an analytics event.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.EnglishEnlightenmentReportProfile
import ai.ling.luka.app.model.entity.ui.EnglishEnlightenmentScore
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.page.activity.DalteNixAssessmentReportActivity
import ai.ling.luka.app.page.layout.EnglishEnlightenmentFootprintsLayout
import ai.ling.luka.app.presenter.EnglishFootprintsPresenter
import ai.ling.luka.app.presenter.contract.EnglishReportView
import ai.ling.luka.app.view.ToastUtils
import analytics.AnalysisManager
import android.view.ViewGroup
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent

class EnglishEnlightenmentFootprintsFragment : BaseFragment(), EnglishReportView {
    private val footprintsPresenter by lazy {
        // The presenter receives this fragment as its view, and the layout receives the presenter.
        EnglishFootprintsPresenter(this)
    }
    private val footprintsLayout by lazy {
        EnglishEnlightenmentFootprintsLayout(footprintsPresenter).apply {
            // The report screen gets the book id and book name as the extras picture_book_id and
            // picture_book_name.
            onItemClick = {
                this@EnglishEnlightenmentFootprintsFragment.activity?.let { fragmentActivity ->
                    AnkoInternals.internalStartActivity(
                        fragmentActivity,
                        DalteNixAssessmentReportActivity::class.java,
                        arrayOf(
                            "picture_book_id" to it.bookId,
                            "picture_book_name" to it.bookName
                        )
                    )
                }
                AnalysisManager.logEvent(
                    AnalysisEventPool2.EnglishEvaluateBookAction,
                    AnalysisManager.bookIdKey to it.bookId,
                    AnalysisManager.bookNameKey to it.bookName,
                    AnalysisManager.actionTypeKey to (it.englishEnlightenmentScore
                        ?: EnglishEnlightenmentScore()).analysisDateTimeString,
                    AnalysisManager.valueKey to (it.englishEnlightenmentScore
                        ?: EnglishEnlightenmentScore()).score,
                    AnalysisManager.deviceNimIdKey to
                            (it.englishEnlightenmentScore
                                ?: EnglishEnlightenmentScore()).finishPercentage / 100f
                )
            }
        }
    }

    init {
        generateView {
            addView(footprintsLayout.createView(requireContext()), ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    /**
     * The presenter is subscribed before refresh(true) runs, and the loading view is shown until a
     * hint callback hides it.
     */
    override fun onFirstShow() {
        super.onFirstShow()
        footprintsPresenter.subscribe()
        showLoadingView()
        footprintsPresenter.refresh(true)
    }

    override fun showRefreshData(refreshData: List<DalteNix>) {
        footprintsLayout.replaceFootPrints(refreshData)
    }

    /**
     * hideLoading, showRetry and showEnd are no-ops, so these presenter signals change nothing on
     * screen.
     */
    override fun hideLoading() {
    }

    /**
     * This callback only shows a loading toast; the full-screen loading view is driven by showHint
     * and hideHint.
     */
    override fun showLoading() {
        ToastUtils.show(getAppString(R.string.loading_hint))
    }

    override fun showRetry() {
    }

    override fun showEnd() {
    }

    override fun showReportProfile(profile: EnglishEnlightenmentReportProfile) {
        // Child info is turned off on the profile before it is shown in this list.
        profile.showChildInfo = false
        footprintsLayout.showProfile(profile)
    }

    override fun showEmpty() {
        footprintsLayout.markNoMore()
    }

    override fun showMoreData(moreData: List<DalteNix>) {
        footprintsLayout.appendFootPrints(moreData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        footprintsPresenter.unregisterEventBus()
    }

    /**
     * extraHint is not used; any hint simply shows the loading view.
     */
    override fun showHint(extraHint: String) {
        showLoadingView()
    }

    override fun hideHint() {
        hideLoadingView()
    }
}
