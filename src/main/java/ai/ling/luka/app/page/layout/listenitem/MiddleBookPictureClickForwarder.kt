/*
 * Turns the list item into a story callback that forwards each story to
 * onMiddleBookPictureListClick.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.model.entity.ui.Story

class MiddleBookPictureClickForwarder(private val item: BookMiddlePictureListItem): (Story) -> Unit {
    override fun invoke(story: Story) {
        item.onMiddleBookPictureListClick(story)
    }
}
