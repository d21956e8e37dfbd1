/*
 * Makes a child an 88 dp square centered in its RelativeLayout parent, with dp converted through
 * the given layout's context.
 */
package ai.ling.luka.app.unit.ugc

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip

class CenterButtonParams(val layout: _RelativeLayout): (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = layout.context.dip(88)
        // Height reuses the converted width, so both sides match.
        params.height = params.width
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
    }
}
