/*
 * Wraps a lambda as a View.OnClickListener that receives the clicked view.
 */
package ai.ling.luka.app.page.activity

import android.view.View

class LambdaClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        action(v)
    }
}
