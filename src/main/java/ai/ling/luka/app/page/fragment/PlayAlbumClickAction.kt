/*
 * Click handler that plays every story of the fragment's current album and reports the action.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.analysis.enum_.CommonEditActionType
import ai.ling.luka.app.analysis.enum_.EditFromType
import analytics.reportEditClick
import android.view.View

    class PlayAlbumClickAction(private val fragment: StoryAlbumContainerFragment) : ((View?) -> Unit) {
        override fun invoke(view: View?) {
            // Does nothing when storyAlbum is null or its storyList is empty; the play-all report
            // to the presenter is sent only while the fragment has an activity.
            fragment.storyAlbum?.let { album ->
                if (album.storyList.isEmpty()) return@let
                fragment.playAlbumStories(album.storyList)
                reportEditClick(CommonEditActionType.LUKAPLAY, EditFromType.ALBUM, album.storyList)
                fragment.activity?.let { activity ->
                    fragment.presenter.reportPlayAllClick(activity, album.storyList)
                }
            }
        }
    }
