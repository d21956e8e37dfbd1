/*
 * Opens the book-scanning screen with no extras when invoked.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.page.activity.ScanBookActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import org.jetbrains.anko.internals.AnkoInternals

internal class OpenScanBookAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        val intent = AnkoInternals.createIntent(context, ScanBookActivity::class.java, emptyArray())
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; the
        // assignment replaces any flags the intent already had.
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
