/*
 * Builds a StateListDrawable for the add icon by passing a new StateListDrawable and two
 * state/drawable pairs to StateDrawableFactory.addStates, then returns the result.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.StateDrawableFactory
import android.graphics.drawable.StateListDrawable

object AddDrawable: Function0<StateListDrawable> {
    override fun invoke(): StateListDrawable {
        // A negated attribute such as -state_selected matches only when the view lacks that state.
        return StateDrawableFactory.addStates(
            StateListDrawable(),
            android.R.attr.state_enabled,
            R.drawable.ic_add_enabled,
            -android.R.attr.state_selected,
            R.drawable.ic_add_unselected
        )
    }

}
