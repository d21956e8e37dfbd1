/*
 * Adds the CENTER_HORIZONTAL rule, so the child is centred horizontally within its RelativeLayout
 * parent.
 */
package ai.ling.luka.app.unit.home

import android.widget.RelativeLayout

internal object HomeCenterRuleParams : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(p: RelativeLayout.LayoutParams) {
        p.addRule(RelativeLayout.CENTER_HORIZONTAL)
    }
}
