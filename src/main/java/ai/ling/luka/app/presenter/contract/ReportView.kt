/*
 * Shows a DalteNix assessment report or an error message for it.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.model.entity.ui.DalteNixAssessmentReport

interface ReportView:HintView {
    fun showAssessmentReport(report: DalteNixAssessmentReport)
    fun showReportError(msg:String)
}
