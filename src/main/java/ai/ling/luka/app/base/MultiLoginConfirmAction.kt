/*
 * Restarts the app's task with MainActivity as its only activity, once the multi-login prompt is
 * confirmed.
 */
package ai.ling.luka.app.base

import ai.ling.luka.app.page.activity.MainActivity
import java.lang.ref.WeakReference
import org.jetbrains.anko.internals.AnkoInternals
import android.content.Intent

internal class MultiLoginConfirmAction(private val weakThis: WeakReference<BaseActivity>, private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        // The weak reference only gates the action: if it was cleared, nothing starts. The intent
        // is still built from the strongly held activity.
        weakThis.get()?.run {
            val intent = AnkoInternals.createIntent(activity, MainActivity::class.java, arrayOf())
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            this.startActivity(intent)
        }
    }
}
