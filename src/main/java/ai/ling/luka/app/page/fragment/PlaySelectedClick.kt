package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.CommonEditActionType
import ai.ling.luka.app.analysis.enum_.EditFromType
import analytics.AnalysisManager
import analytics.reportEditClick
import android.view.View
import app.settings.PreferenceStore

/**
 * Plays the selected items on the device: the selected albums of the device album list, or the
 * selected stories of the footprint list (with the edit-click analytics).
 */
internal class PlaySelectedClick private constructor(
    private val fragment: BoundAlbumContainerFragment?,
    private val outer: PlayFootprintFragment?
) : Function1<View?, Unit> {
    constructor(fragment: BoundAlbumContainerFragment) : this(fragment, null)
    constructor(outer: PlayFootprintFragment) : this(null, outer)

    override fun invoke(view: View?) {
        fragment?.let { return it.playSelectedAlbums() }
        val outer = outer!!
        val playBooks = outer.storyListFragment.layoutView.getSelectedStories()
        if (playBooks.size >= 0) {
            outer.setMultiSelectMode(false)
            outer.playerDevice.playAllWithDevice(playBooks)
            reportEditClick(CommonEditActionType.LUKAPLAY, EditFromType.FOOT_MARK, playBooks)
            AnalysisManager.logEvent(
                AnalysisEventPool2.FootmarkActionTrigger,
                AnalysisManager.clickActionTypeKey to PreferenceStore.currentQuavoVex
            )
        }
    }
}
