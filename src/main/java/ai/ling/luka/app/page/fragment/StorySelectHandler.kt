/*
 * Toggles one story's favorite state through the album presenter, using the flag it receives: true
 * removes the story from favorites, and false adds it.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.Story

internal class StorySelectHandler(
    private val fragment: StoryAlbumContainerFragment
) : (Story, Boolean) -> Unit {
    override fun invoke(story: Story, isSelected: Boolean) {
        if (isSelected) {
            fragment.albumPresenter.deleteFav(listOf(story))
        } else {
            fragment.albumPresenter.addFav(listOf(story))
        }
    }
}
