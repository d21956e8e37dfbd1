/*
 * Device playback requests for a Story, a Story list or a StoryAlbum list.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum

interface PlayerDeviceView {
    /**
     * Only story is required; by default the source is PlayListSource.None, loading is shown and
     * forcePush is off.
     */
    fun playWithDevice(
        story: Story,
        sourceFrom: PlayListSource = PlayListSource.None,
        listId: String = "",
        isShowLoading: Boolean = true,
        forcePush: Boolean = false
    )
    
    fun playAllWithDevice(stories: List<Story>, single: Boolean = false)
    
    fun playAlbumsWithDevice(storyAlbums: List<StoryAlbum>, single: Boolean = false)
}
