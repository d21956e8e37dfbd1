/*
 * Adds CENTER_HORIZONTAL to RelativeLayout params, the same single rule that HomeCenterRuleParams
 * applies.
 */
package ai.ling.luka.app.unit.home

import android.widget.RelativeLayout

internal object HomeCenterRuleParams2 : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(p: RelativeLayout.LayoutParams) {
        p.addRule(RelativeLayout.CENTER_HORIZONTAL)
    }
}
