/*
 * Builds a new StateListDrawable for the add icon by handing it, two state attributes and two
 * image resources to StateDrawableFactory.addStateImages.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.StateDrawableFactory
import android.graphics.drawable.StateListDrawable

internal object AddDrawableProvider : Function0<StateListDrawable> {
    override fun invoke(): StateListDrawable { return StateDrawableFactory.addStateImages(StateListDrawable(), android.R.attr.state_enabled, R.drawable.svg_tree_add,-android.R.attr.state_selected,  R.drawable.svg_tree_add_active)
 }
}
