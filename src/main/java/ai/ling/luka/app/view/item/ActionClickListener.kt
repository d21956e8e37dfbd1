/*
 * Adapts a Kotlin function that takes the clicked View into an Android click listener.
 */
package ai.ling.luka.app.view.item

import android.view.View

/**
 * Each click passes the clicked view straight to the callback given at construction.
 */
class ActionClickListener(private val callback: (View) -> Unit) : View.OnClickListener {
  override fun onClick(v: View) {
    callback.invoke(v)
  }
}
