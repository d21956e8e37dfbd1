package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.Story

/**
 * After a playback error closes, clears the story's mobilePlaying flag and notifies playControl of
 * item 1 with false.
 */
private class PlayErrorCloseAction(
    private val currentStory: Story,
    private val fragment: ListenSpecialFragment
) : () -> Unit {
    override fun invoke() {
        currentStory.mobilePlaying = false
        fragment.playControl.notifyItem(1, false)
    }
}
