/*
 * Opens DeviceControlActivity when invoked; as a no-argument function it can be held and run later
 * by the code that receives it.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.page.activity.DeviceControlActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import org.jetbrains.anko.internals.AnkoInternals

class DeviceControlNavigation(val context: Context) : () -> Unit {
    override fun invoke() {
        val intent =
            AnkoInternals.createIntent(context, DeviceControlActivity::class.java, arrayOf())
        // Outside an Activity there is no current task, so the launch needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
