package ai.ling.luka.app.page.fragment

import android.view.Gravity
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.textColor

/**
 * Applies a left-aligned 15sp dark text look to a TextView. ListenSpecialTextStyleB sets the same
 * three values separately.
 */
internal object ListenSpecialTextStyleA : (TextView) -> Unit {
    override fun invoke(text: TextView) {
        with(text) {
            gravity = Gravity.START
            textSize = 15f
            textColor = ThemeColors.toColorInt("#333333")
        }
    }
}
