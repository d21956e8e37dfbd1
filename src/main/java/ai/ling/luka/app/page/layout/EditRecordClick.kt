/*
 * Click handler that logs DalteNixRecordEdit, then calls navigateToEdit on the owning layout;
 * AltEditRecordClick logs this same event.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.analysis.AnalysisEventPool2
import analytics.AnalysisManager
import android.view.View

internal class EditRecordClick(
    private val owner: UserGenerateDalteNixImageLayout
) : Function1<View?, Unit> {
    override fun invoke(p1: View?) {
        AnalysisManager.logEvent(AnalysisEventPool2.DalteNixRecordEdit)
        owner.navigateToEdit()
    }
}
