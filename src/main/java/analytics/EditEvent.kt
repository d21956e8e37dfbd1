/*
 * Reports an edit click by joining the given stories' ids and names with semicolons and passing
 * them to AnalysisManager.trackEvent, with the action type, the entry type and a value from
 * PreferenceStore.
 */
package analytics

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.CommonEditActionType
import ai.ling.luka.app.analysis.enum_.EditFromType
import ai.ling.luka.app.model.entity.ui.Story
import app.settings.PreferenceStore

fun reportEditClick(
    actionType: CommonEditActionType,
    fromType: EditFromType,
    stories: List<Story>
) {
    val storyId = if (stories.isNotEmpty()) {
        // reduce throws on an empty list, hence the isNotEmpty guard; ids "a" and "b" join to
        // "a;b".
        stories.map { it.storyId }.reduce { last, next -> "$last;$next" }
    } else {
        ""
    }
    val bookName = if (stories.isNotEmpty()) {
        stories.map { it.storyName }.reduce { last, next -> "$last;$next" }
    } else {
        ""
    }
    AnalysisManager.trackEvent(
        AnalysisEventPool2.CommonEditClickAction,
        AnalysisManager.bookIdKey to actionType.type,
        AnalysisManager.clickActionTypeKey to PreferenceStore.getCurrentQuavoVex(),
        AnalysisManager.historyActivityNameKey to storyId,
        AnalysisManager.historyActivityRulesIdKey to bookName,
        AnalysisManager.familyEntranceKey to fromType.type
    )
}
