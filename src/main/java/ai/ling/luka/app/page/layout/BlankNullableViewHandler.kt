/*
 * A no-op handler for callbacks that take a nullable View.
 */
package ai.ling.luka.app.page.layout

import android.view.View

object BlankNullableViewHandler: (View?) -> Unit {
    override fun invoke(view: View?) {}
}
