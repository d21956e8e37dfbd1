/*
 * Handles a tap on a story row. Outside multi-choice mode, it looks up the story at the tapped
 * position and opens the player when that story is available. Otherwise it shows a toast saying
 * whether the story is offline or its audio source is unavailable.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.isAvailable
import ai.ling.luka.app.page.activity.StoryPlayerControlActivity
import ai.ling.luka.app.page.startStoryPlayerActivity
import ai.ling.luka.app.presenter.contract.PlayListSource
import ai.ling.luka.app.view.ToastUtils
import android.view.View

internal class StoryItemClickHandler(
    private val fragment: StoryAlbumContainerFragment,
    private val storyListFragment: StoryListFragment
) : (View, Int, Int) -> Unit {
    override fun invoke(view: View, page: Int, position: Int) {
        // Taps do nothing while multi-choice mode is on.
        if (fragment.isMultiChoiceMode) {
            return
        }
        val item = storyListFragment.getStory(position)
        // If the position has no story, getStory returns null and the tap is ignored.
        if (item != null) {
            if (item.isAvailable()) {
                // The Album play-list source is set before the player activity starts, so the
                // launch happens with that source already in place.
                StoryPlayerControlActivity.setPlayListSource(PlayListSource.Album)
                storyListFragment.context?.startStoryPlayerActivity(item.albumId, item.storyId)
            } else if (!item.isOnShelf) {
                ToastUtils.showDefault(storyListFragment.getAppString(R.string.offline))
            } else {
                ToastUtils.showDefault(storyListFragment.context?.getContextString(R.string.media_audio_source_unavailable))
            }
        }
    }
}
