package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.CommonEditActionType
import ai.ling.luka.app.analysis.enum_.EditFromType
import analytics.AnalysisManager
import analytics.reportEditClick
import android.view.View
import app.settings.PreferenceStore

internal class PlaySelectedClick(private val outer: PlayFootprintFragment) : Function1<View?, Unit> {
    override fun invoke(it: View?) {
        val playBooks = outer.footprintList().selectionModel().selectedStories()
        if (playBooks.size >= 0) {
            outer.refreshSelection(playBooks)
            outer.activity?.let { outer.storyPlayer.playStories(it, playBooks) }
            reportEditClick(CommonEditActionType.LUKAPLAY, EditFromType.FOOT_MARK, playBooks)
            AnalysisManager.logEvent(
                AnalysisEventPool2.FootmarkActionTrigger,
                AnalysisManager.clickActionTypeKey to PreferenceStore.currentQuavoVex
            )
        }
    }
}
