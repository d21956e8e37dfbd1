/*
 * Handles a story's favourite toggle. It first marks the fragment's collection as changed, then
 * asks the fragment's favourite presenter to add or remove just that one story.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.Story
import kotlin.collections.listOf

/**
 * 收藏状态变更回调
 */
internal class FootprintCollectionChangeListener(
    private val fragment: PlayFootprintFragment
) : (Story, Boolean) -> Unit {

    override fun invoke(story: Story, collected: Boolean) {
        fragment.collectionChanged = true
        if (collected) {
            fragment.favPresenter.addFav(listOf(story))
        } else {
            fragment.favPresenter.deleteFav(listOf(story))
        }
    }
}
