package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.model.entity.ui.Story
import kotlin.jvm.internal.Ref

private class PlayCompleteAction(
    private val audioIndex: Ref.IntRef,
    private val currentStory: Story,
    private val fragment: ListenSpecialFragment
) : () -> Unit {
    override fun invoke() {
        // Moves on to the story's next voice clip; after the last one, playback is marked as stopped
        audioIndex.element++
        if (audioIndex.element < currentStory.bookVoiceUrls.size) {
            AudioMediaManagerSingleton.play(currentStory.bookVoiceUrls[audioIndex.element], false)
        } else {
            currentStory.mobilePlaying = false
            fragment.playControl.notifyItem(1, false)
        }
    }
}
