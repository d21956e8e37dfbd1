/*
 * Plays the clicked story through the fragment's player device view and tags the playback source
 * as Album.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.presenter.contract.PlayListSource

internal class PlayStoryHandler(
    private val fragment: StoryAlbumContainerFragment
) : (Story) -> Unit {
    override fun invoke(clickedStory: Story) {
        fragment.playerDeviceView.playWithDevice(clickedStory, PlayListSource.Album)
    }
}
