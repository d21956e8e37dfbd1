/*
 * Wraps a Kotlin lambda as a click listener, forwarding the clicked view.
 */
package ai.ling.luka.app.page.test

import android.view.View

class ClickCallbackListener(private val callback: (view: View?) -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        callback(view)
    }
}
