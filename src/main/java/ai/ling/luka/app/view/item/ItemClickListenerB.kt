/*
 * Adapts a Kotlin lambda into a View.OnClickListener, forwarding each clicked view.
 */
package ai.ling.luka.app.view.item

import android.view.View

class ItemClickListenerB(private val callback: (v: View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        callback.invoke(v)
    }
}
