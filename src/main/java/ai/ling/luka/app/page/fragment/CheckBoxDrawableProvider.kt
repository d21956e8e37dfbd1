package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.StateDrawableFactory
import android.graphics.drawable.StateListDrawable

object CheckBoxDrawableProvider : () -> StateListDrawable {
    override fun invoke(): StateListDrawable {
        return StateDrawableFactory.addStateImages(StateListDrawable(), android.R.attr.state_checked, R.drawable.selector_choose_checked_new, -android.R.attr.state_checked, R.drawable.selector_choose_unchecked_new)
    }

}
