/*
 * A single shared story callback that ignores every story it receives.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.model.entity.ui.Story

object NoOpStoryClick : (Story) -> Unit {
    override fun invoke(story: Story) {

    }
}
