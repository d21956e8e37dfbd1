/*
 * Singleton function object taking a Story; its invoke body is empty, so calls do nothing.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.Story

internal object OnAlbumClick: (Story) -> Unit {
    override fun invoke(story: Story) {

    }
}
