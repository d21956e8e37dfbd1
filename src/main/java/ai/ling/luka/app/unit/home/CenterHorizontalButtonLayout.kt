/*
 * Adds the horizontal centering rule to a relative-layout child's params.
 */
package ai.ling.luka.app.unit.home

import android.widget.RelativeLayout

object CenterHorizontalButtonLayout : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(view: RelativeLayout.LayoutParams) {
        view.addRule(RelativeLayout.CENTER_HORIZONTAL)
    }
}
