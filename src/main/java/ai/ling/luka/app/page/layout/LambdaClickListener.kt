/*
 * Wraps a lambda as a View.OnClickListener, handing it the clicked view on each click.
 */
package ai.ling.luka.app.page.layout

import android.view.View

class LambdaClickListener(private val handler: (View?) -> Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        handler(v)
    }
}
