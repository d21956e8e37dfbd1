/*
 * Centers a relative-layout child horizontally by adding the CENTER_HORIZONTAL rule to its params.
 */
package ai.ling.luka.app.unit.home

import android.widget.RelativeLayout

object CenterHorizontalLayout : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(view: RelativeLayout.LayoutParams) {
        view.addRule(RelativeLayout.CENTER_HORIZONTAL)
    }
}
