/*
 * Returns a StateListDrawable for a check box, pairing the checked state with ic_check_box_checked
 * and its absence with ic_check_box_unchecked through StateDrawableFactory.addStates.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.StateDrawableFactory
import android.graphics.drawable.StateListDrawable

object CheckBoxDrawable: Function0<StateListDrawable> {
    override fun invoke(): StateListDrawable {
        return StateDrawableFactory.addStates(
            StateListDrawable(),
            android.R.attr.state_checked,
            R.drawable.ic_check_box_checked,
            -android.R.attr.state_checked,
            R.drawable.ic_check_box_unchecked
        )
    }

}
