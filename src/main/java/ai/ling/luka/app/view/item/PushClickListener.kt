/*
 * Runs when the push button is tapped: it shows the pressed icon, disables the button and
 * schedules PushResetRunnable to undo that after 500 ms, then, if the network is up, builds a
 * PushStoryEntity and sends it through the bind message manager with a PushCallback. button and
 * storyItemView are internal so the callback and runnable can reach them.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.R
import ai.ling.luka.app.manager.ImManager
import ai.ling.luka.app.repo.AppRepository
import ai.ling.nim.luka.entity.PushStoryEntity
import ai.ling.lib.skel.utils.NetworkUtils
import android.view.View
import android.widget.ImageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko._LinearLayout

// Sends the story to the current device; the button shows a pressed state for a short while.
internal class PushClickListener(
    internal val button: ImageButton,
    private val layout: _LinearLayout,
    internal val storyItemView: StoryItemView) : (View?) -> Unit {

    override fun invoke(view: View?) {
        button.imageResource = R.drawable.icon_push_pressed
        button.isEnabled = false
        // The reset is posted before the network check, so the button comes back even when the
        // push is abandoned.
        button.handler.postDelayed(PushResetRunnable(this), 500)
        if (!NetworkUtils.isConnected(button.context)) {
            storyItemView.showNetworkError()
            return
        }
        val msg = PushStoryEntity()
        // Safe calls mean a missing story gives a null id, name and url.
        msg.id = storyItemView.story?.id
        msg.name = storyItemView.story?.title
        msg.url = storyItemView.story?.download_url
        msg.isLoop = false
        // The target is the current device's accid, which is null when there is no current device.
        ImManager.BindMessageManager.pushStory(
            AppRepository.ChildRepository.currentDevice()?.accid,
            msg,
            PushCallback(this))
    }

}
