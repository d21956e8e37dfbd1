/*
 * Click listener that flips the layout's isPending flag and the mode icon, then sends the matching
 * loop mode to the device account stored in PreferenceStore through the messenger sender.
 * isPending true maps to SINGLE_CYCLE and false maps to NONE. The owner's current story, if any,
 * is reported together with that mode.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.manager.robot.RobotMessageHelper
import ai.ling.luka.app.model.push.commad.DevicePlayerMode
import ai.ling.messenger.MessageManager
import ai.ling.messenger.setLoopMode
import app.settings.PreferenceStore
import android.view.View
import android.widget.ImageView
import org.jetbrains.anko.imageResource
import java.lang.ref.WeakReference

internal class PlayModeClickHandler(
        private val weakThis: WeakReference<StoryPlayDetailLayout>,
        private val customView: ImageView,
        private val owner: StoryPlayDetailLayout
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        // A collected layout reads as not pending, so the icon switches to the single-play image,
        // the flag write is skipped and the mode sent is NONE.
        if (weakThis.get()?.isPending == true) {
            customView.imageResource = R.drawable.mode_repeat_this_story
            weakThis.get()?.isPending = false
        }else {
            customView.imageResource = R.drawable.mode_only_play_this
            weakThis.get()?.isPending = true
        }

        val deviceAccid = PreferenceStore.deviceAccid

        val mode = if(weakThis.get()?.isPending == true) {
            DevicePlayerMode.SINGLE_CYCLE
        }else{DevicePlayerMode.NONE}


        val loopMode = RobotMessageHelper.toLoopMode(mode)
        MessageManager.sender.setLoopMode(deviceAccid, loopMode, null)

        owner.currentStory?.let {
            owner.onChangePlayModelClick.invoke(it, mode)
        }
        // The clicked image is disabled after every send, and nothing in this class enables it
        // again.
        customView.isEnabled = false
    }

}
