/*
 * Opens LukaCoinHomeActivity when invoked; as a no-argument function it can be handed to other
 * code that decides when to run it.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.page.activity.LukaCoinHomeActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import org.jetbrains.anko.internals.AnkoInternals

class LukaCoinHomeNavigation(val context: Context) : () -> Unit {
    override fun invoke() {
        val intent =
            AnkoInternals.createIntent(context, LukaCoinHomeActivity::class.java, arrayOf())
        // A non-Activity context has no task to launch into, so FLAG_ACTIVITY_NEW_TASK is
        // required.
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
