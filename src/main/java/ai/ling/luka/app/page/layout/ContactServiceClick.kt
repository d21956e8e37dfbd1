/*
 * Click handler for a settings row that opens the in-app web view on a fixed page, passing its
 * address as the "key_url" extra.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.unit.webview.WebViewActivity
import ai.ling.luka.app.widget.item.SettingItemView
import android.app.Activity
import android.content.Intent
import android.view.View
import org.jetbrains.anko.internals.AnkoInternals

internal class ContactServiceClick(private val row: SettingItemView) : (View?) -> Unit {
    override fun invoke(view: View?) {
        with(row.context) {
            val intent = AnkoInternals.createIntent(
                this,
                WebViewActivity::class.java,
                arrayOf(
                    "key_url" to
                            "http://static.example/h5/operation/page/online/644796441ac451234e1986f2.html"
                )
            )
            // A context that is not an Activity has no task to join, so without this flag
            // startActivity would throw.
            if (this !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }
}
