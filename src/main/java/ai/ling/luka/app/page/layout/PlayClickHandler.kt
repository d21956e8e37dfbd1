/*
 * Click listener that toggles phone playback of the weakly held layout's current story. When the
 * layout is marked playing, it releases the shared audio player. Otherwise it starts the story's
 * audio with an error callback that resets the play icon. Either way it swaps the button image,
 * flips isPlaying and then reports the story to the owner's onMobilePlayClick.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import android.view.View
import org.jetbrains.anko.imageResource
import java.lang.ref.WeakReference

internal class PlayClickHandler(
        private val weakThis: WeakReference<StoryPlayDetailLayout>,
        private val owner: StoryPlayDetailLayout
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        weakThis.get()?.let { that ->
            that.currentStory?.let { story ->
                if (weakThis.get()?.isPlaying == true) {
                    AudioMediaManagerSingleton.release()
                    owner.playButton.imageResource = R.drawable.mobile_pause
                    weakThis.get()?.isPlaying = false
                } else {
                    AudioMediaManagerSingleton.let {
                        it.setOnPlayError(ResetPlayIconCallback(weakThis))
                        it.play(story.audioUrl, true)
                    }
                    owner.playButton.imageResource = R.drawable.mobile_playing
                    weakThis.get()?.isPlaying = true
                }
                owner.onMobilePlayClick.invoke(story)
            }
        }
    }

}
