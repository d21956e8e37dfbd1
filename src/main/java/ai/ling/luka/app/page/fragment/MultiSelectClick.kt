/*
 * Click handler that first logs a footmark action event, tagged with the multiple-select action
 * type and a value read from PreferenceStore. It then switches the fragment into multi-select
 * mode.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.FootmarkActionType
import analytics.AnalysisManager
import android.view.View
import app.settings.PreferenceStore

internal class MultiSelectClick(private val outer: PlayFootprintFragment) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        // The event is logged on every click, before the mode change, whatever view was clicked.
        AnalysisManager.logEvent(
                AnalysisEventPool2.FootmarkActionTrigger,
                AnalysisManager.bookIdKey to FootmarkActionType.MULTIPLE_SELECT,
                AnalysisManager.clickActionTypeKey to PreferenceStore.currentQuavoVex
        )
        outer.setMultiSelectMode(true)
    }
}
