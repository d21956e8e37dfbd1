package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.StateDrawableFactory
import android.graphics.drawable.StateListDrawable

internal object CheckBoxDrawableProvider : Function0<StateListDrawable> {
    override fun invoke(): StateListDrawable { return StateDrawableFactory.addStateImages(StateListDrawable(), android.R.attr.state_checked, R.drawable.svg_tree_sel,-android.R.attr.state_checked,  R.drawable.svg_tree_sel_none)
 }
}
