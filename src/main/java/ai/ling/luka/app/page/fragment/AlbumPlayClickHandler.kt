/*
 * Plays the stories selected in the album's story list with the second flag set to true; a tap
 * with nothing selected does nothing.
 */
package ai.ling.luka.app.page.fragment

import android.view.View

internal class AlbumPlayClickHandler(
    private val fragment: StoryAlbumContainerFragment
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        fragment.run {
            val stories = fragment.storyListFragment.layoutView.getSelectedStories()
            if (stories.isEmpty()) {
                return
            }
            fragment.playStories(stories, true)
        }
    }
}
