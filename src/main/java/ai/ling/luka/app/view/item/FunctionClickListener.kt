/*
 * Turns a function that takes the clicked View into a View.OnClickListener.
 */
package ai.ling.luka.app.view.item

import android.view.View

/**
 * Each click hands the clicked view unchanged to the callback given at construction.
 */
class FunctionClickListener(private val callback: (View) -> Unit) : View.OnClickListener {
  override fun onClick(v: View) {
    callback.invoke(v)
  }
}
