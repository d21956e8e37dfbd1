/*
 * View-click handler that ignores its view and has no effect.
 */
package ai.ling.luka.app.page.layout

import android.view.View

internal object NoOpViewClick : (View?) -> Unit {
    override fun invoke(view: View?) {
    }
}
