/*
 * Handles a click by opening BabyInfoActivity with an intent_type_from extra set to
 * intent_type_create_baby. The clicked view is ignored. The context passed in decides whether the
 * activity has to start in a new task.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.page.activity.BabyInfoActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import org.jetbrains.anko.internals.AnkoInternals

class CreateBabyClickListener(private val context: Context): (View?) -> Unit {
    override fun invoke(view: View?) {
        // createIntent stores each pair as an intent extra. This is the only extra this listener
        // sends.
        val intent = AnkoInternals.createIntent(
            context,
            BabyInfoActivity::class.java,
            arrayOf("intent_type_from" to "intent_type_create_baby")
        )
        // A non-activity context can only start an activity in a new task
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
