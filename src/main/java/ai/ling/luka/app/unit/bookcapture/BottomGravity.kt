/*
 * Applied to a LinearLayout child's layout params, sets its gravity to bottom.
 */
package ai.ling.luka.app.unit.bookcapture

import android.view.Gravity
import android.widget.LinearLayout

object BottomGravity : (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(p: LinearLayout.LayoutParams) {
        p.gravity = Gravity.BOTTOM
    }
}
