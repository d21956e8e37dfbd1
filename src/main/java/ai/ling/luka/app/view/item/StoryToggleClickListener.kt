package ai.ling.luka.app.view.item

import ai.ling.lib.skel.utils.NetworkUtils
import android.view.View
import android.widget.ImageButton
import org.jetbrains.anko._LinearLayout

// Adds the story to the track list, or removes it when the button is already selected.
internal class StoryToggleClickListener(
    private val button: ImageButton,
    private val layout: _LinearLayout,
    private val storyItemView: StoryItemView) : (View?) -> Unit {

    override fun invoke(v: View?) {
        if (!NetworkUtils.isConnected(button.context)) {
            storyItemView.showNetworkError()
            return
        }
        // With no story nothing happens and the button stays enabled.
        if (storyItemView.story != null) {
            // Stays disabled until add or delete finishes; this listener never re-enables it.
            button.isEnabled = false
            // Selected means the story is already in the track list.
            if (button.isSelected) {
                storyItemView.deleteStoryTrack()
            } else {
                storyItemView.addStoryTrack()
            }
        }
    }

}
