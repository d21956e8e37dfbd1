/*
 * A no-op handler for callbacks that take a non-null View.
 */
package ai.ling.luka.app.page.layout

import android.view.View

object BlankViewHandler: (View) -> Unit {
    override fun invoke(view: View) {}
}
