package ai.ling.luka.app.unit.ugc

import android.widget.RelativeLayout

/**
 * Centers a child both vertically and horizontally in its RelativeLayout by adding two rules,
 * leaving width and height untouched.
 */
object CenterRuleParams :(RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
    }
}
