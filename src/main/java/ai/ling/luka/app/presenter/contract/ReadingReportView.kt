/*
 * Reading report screen contract in two parts: the report itself with empty and error states, and
 * sharing, with a dialog, the shared result and its own error.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.ReadingReport
import ai.ling.luka.app.model.entity.ui.ReadingReportShare

interface ReadingReportView : BaseView<ContentLifecycleContract> {
    fun showReportEmpty()
    fun showReportError(errorMsg: String)
    fun showReadingReport(readingReport: ReadingReport)
    fun showShareDialog()
    fun showShareReport(readingReportShare: ReadingReportShare)
    fun showShareError(errorMsg: String)
}
