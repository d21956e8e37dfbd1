/*
 * Click handler that does nothing, so a click on its view has no effect.
 */
package ai.ling.luka.app.page.layout

import android.view.View

internal object NoOpViewClickFirst : Function1<View?, Unit> {
    override operator fun invoke(view: View?): Unit = run { }
}
