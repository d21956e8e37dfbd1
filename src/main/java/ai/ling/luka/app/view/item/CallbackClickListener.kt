/*
 * Wraps a function that takes the clicked View as an Android View.OnClickListener.
 */
package ai.ling.luka.app.view.item

import android.view.View

/**
 * Each click forwards the clicked view to the stored callback, and nothing else happens.
 */
class CallbackClickListener(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        callback(view)
    }
}
