package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.extension.StateDrawableFactory
import android.graphics.drawable.StateListDrawable

object AddDrawable: Function0<StateListDrawable> {
    override fun invoke(): StateListDrawable {
        return StateDrawableFactory.addStates(
            StateListDrawable(),
            android.R.attr.state_enabled,
            2131231669,
            -android.R.attr.state_selected,
            2131231670
        )
    }

}
