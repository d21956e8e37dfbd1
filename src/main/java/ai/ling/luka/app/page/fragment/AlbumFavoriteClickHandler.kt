/*
 * Handles a tap on the album favorite action by taking the stories selected in the story list and
 * reporting the edit click. It then favorites only the available stories through the album
 * presenter, or shows a toast when none of them are available.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.enum_.CommonEditActionType
import ai.ling.luka.app.analysis.enum_.EditFromType
import ai.ling.luka.app.model.entity.ui.isAvailable
import ai.ling.luka.app.view.ToastUtils
import analytics.reportEditClick
import android.view.View

internal class AlbumFavoriteClickHandler(
    private val fragment: StoryAlbumContainerFragment
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        fragment.run {
            val stories = fragment.storyListFragment.layoutView.getSelectedStories()
            // The report runs before filtering, so the analytics event receives every selected
            // story, including unavailable ones.
            reportEditClick(CommonEditActionType.FAV, EditFromType.ALBUM, stories)

            stories.filterTo(mutableListOf()) {
                it.isAvailable()
            }.let {
                if (it.isEmpty()) {
                    fragment.getString(R.string.albums_editor_operation_disable).run {
                        ToastUtils.showDefault(this)
                    }
                } else {
                    fragment.albumPresenter.addFav(it)
                }
            }
        }
    }
}
