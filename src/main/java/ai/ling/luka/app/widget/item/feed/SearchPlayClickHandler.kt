/*
 * Handles the play click on a search template: it passes a PlayDeviceContentAction built from the
 * clicked data to startActivityWithAuthority, then logs a player event.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.page.startActivityWithAuthority
import analytics.AnalysisManager
import android.content.Context

internal class SearchPlayClickHandler(private val context: Context) : (
    TemplateType.Search.Data) -> Unit {

    override fun invoke(searchData: TemplateType.Search.Data) {
        context.startActivityWithAuthority(
            action = PlayDeviceContentAction(searchData, context)
        )
        // Logged on every click, whatever the action ends up doing.
        AnalysisManager.logEvent(AnalysisEventPool2.PlayerAction)
    }
}
