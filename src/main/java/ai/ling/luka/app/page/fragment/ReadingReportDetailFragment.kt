/*
 * Displays a reading report and its share data in ReadingReportDetailLayout. In onLoadArguments it
 * subscribes the presenter, requests the report and routes the host activity's share action to the
 * layout. A delivered report is bound, and only then is the share data requested, which the layout
 * shows when it arrives.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.ReadingReport
import ai.ling.luka.app.model.entity.ui.ReadingReportShare
import ai.ling.luka.app.page.activity.ReadingReportDetailActivity
import ai.ling.luka.app.page.layout.ReadingReportDetailLayout
import ai.ling.luka.app.presenter.ReadingReportPresenter
import ai.ling.luka.app.presenter.contract.ReadingReportView

import org.jetbrains.anko.relativeLayout

class ReadingReportDetailFragment : BaseFragment(), ReadingReportView {

    /**
     * Assigned inside the generateView block; any use before that block runs throws an
     * uninitialized-property error.
     */
    private lateinit var layout: ReadingReportDetailLayout

    private val presenter = ReadingReportPresenter(this)

    init {
        generateView { relativeLayout {
            layout = ReadingReportDetailLayout(this@ReadingReportDetailFragment)
            addView(layout.createView(context))
        }}
    }

    override fun onLoadArguments() {
        super.onLoadArguments()
        presenter.subscribe()

        presenter.refreshReadingReport()

        (activity as ReadingReportDetailActivity).setOnShareListener{
            layout.share(it)
        }
    }

    override fun showReadingReport(readingReport: ReadingReport) {

        layout.bindReport(readingReport)

        // Share data is fetched only after a report has arrived, so a failed or empty report never
        // leads to a share request.
        presenter.requestReadingReportShare()
    }

    override fun showReportEmpty() {

        // An empty report shows the loading view, which showShareDialog hides again.
        showLoadingView()
    }

    override fun showReportError(errorMsg: String) {

    }

    override fun showShareReport(readingReportShare: ReadingReportShare) {

        layout.showShareInfo(readingReportShare)
    }

    override fun showShareError(errorMsg: String) {

    }

    override fun showShareDialog() {

         hideLoadingView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribes in onDestroy, so callbacks can still reach this fragment after its view is
        // gone.
        presenter.unsubscribe()
    }
}
