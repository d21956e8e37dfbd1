package ai.ling.luka.app.widget

import android.content.Context
import androidx.appcompat.widget.SwitchCompat

/**
 * A two-state switch that shows its on and off texts on the thumb, used as a segmented toggle.
 */
class SwitchCompatEx(ctx: Context) : SwitchCompat(ctx) {
    init {
        showText = true
    }
}
