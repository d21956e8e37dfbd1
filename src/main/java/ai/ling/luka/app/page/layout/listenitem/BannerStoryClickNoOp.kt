/*
 * Accepts a Story as a click callback and ignores it.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.model.entity.ui.Story

object BannerStoryClickNoOp: (Story) -> Unit {
    override fun invoke(story: Story) {
    }
}
