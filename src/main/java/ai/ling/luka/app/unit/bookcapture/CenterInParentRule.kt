/*
 * Layout-params initializer that adds RelativeLayout's rule for centering a child within its
 * parent.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout

object CenterInParentRule : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
    }
}
