/*
 * On a click, takes the stories currently in the fragment's story adapter, reports an edit click
 * and an analytics event, refreshes the fragment's list with them, then plays them.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.CommonEditActionType
import ai.ling.luka.app.analysis.enum_.EditFromType
import analytics.AnalysisManager
import analytics.reportEditClick
import android.view.View
import app.settings.PreferenceStore
import kotlin.to

class ChildSongListOnClick(val fragment: FavoriteFragment): Function1<View?, Unit> {
    override fun invoke(view: View?) {
        // The same list object feeds the report, the refresh and the player.
        val l = fragment.storyListView.storyAdapter().stories()
        reportEditClick(
            CommonEditActionType.LUKAPLAY,
            EditFromType.BABY_SONG_LIST,
            l
        )
        AnalysisManager.trackEvent(
            AnalysisEventPool2.ChildSongListActionTrigger,
            AnalysisManager.clickActionTypeKey to PreferenceStore.currentQuavoVex
        )
        fragment.refreshList(l)
        // activity is null once the fragment is detached; then playback is skipped.
        fragment.activity?.let { c ->
            fragment.storyPlayer.play(c, l)
        }
    }

}
