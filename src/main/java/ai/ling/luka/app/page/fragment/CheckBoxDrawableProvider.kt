/*
 * Builds checkbox drawables whose image switches with the checked state. Invoking the object gives
 * the choose-selector images, and treeCheckBox gives the tree images.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.StateDrawableFactory
import android.graphics.drawable.StateListDrawable

object CheckBoxDrawableProvider : () -> StateListDrawable {
    override fun invoke(): StateListDrawable {
        // The negated attribute matches the unchecked state. Each call starts from a new
        // StateListDrawable, so views don't share one.
        return StateDrawableFactory.addStateImages(StateListDrawable(), android.R.attr.state_checked, R.drawable.selector_choose_checked_new, -android.R.attr.state_checked, R.drawable.selector_choose_unchecked_new)
    }

    /**
     * The check box of the story lists' select bar (svg_tree_sel images).
     */
    fun treeCheckBox(): StateListDrawable { return StateDrawableFactory.addStateImages(StateListDrawable(), android.R.attr.state_checked, R.drawable.svg_tree_sel,-android.R.attr.state_checked,  R.drawable.svg_tree_sel_none)
    }
}
