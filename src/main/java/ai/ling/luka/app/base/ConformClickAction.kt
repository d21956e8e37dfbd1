/*
 * A click callback that restarts the app's task with InputPhoneNumberActivity as its root, using
 * the activity held only through a weak reference.
 */
package ai.ling.luka.app.base

import ai.ling.luka.app.page.activity.InputPhoneNumberActivity
import android.content.Intent
import java.lang.ref.WeakReference
import org.jetbrains.anko.internals.AnkoInternals

internal class ConformClickAction(private val weakThis: WeakReference<BaseActivity>) : () -> Unit {
    override fun invoke() {
        // If the activity has been garbage-collected, get() returns null and nothing is started.
        weakThis.get()?.run {
            val intent = AnkoInternals.createIntent(this, InputPhoneNumberActivity::class.java, arrayOf())
            // CLEAR_TASK with NEW_TASK drops every activity in the existing task, so back cannot
            // return to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            this.startActivity(intent)
        }
    }
}
