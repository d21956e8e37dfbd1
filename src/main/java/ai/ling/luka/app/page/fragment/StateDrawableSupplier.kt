/*
 * Builds the bottom-button background as a StateListDrawable, creating a new instance on each call
 * rather than returning a cached one.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addStateImages

import android.graphics.drawable.StateListDrawable

internal object StateDrawableSupplier : Function0<StateListDrawable> {
    override fun invoke(): StateListDrawable {
        // Enabled and not-selected states of the bottom button background
        return StateListDrawable().addStateImages(
            android.R.attr.state_enabled, R.drawable.ali_body_bottom_button_corner_enable_1,
            -android.R.attr.state_selected, R.drawable.ali_body_bottom_button_corner_disable_1
        )
    }
}
