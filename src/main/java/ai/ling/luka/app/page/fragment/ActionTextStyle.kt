/*
 * Styles a TextView as a left-aligned 15sp dark action label whose tap turns the fragment's
 * selection mode off. It starts the view hidden, so it can only be tapped once it is shown.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.extension.hide
import android.view.Gravity
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.textColor

internal class ActionTextStyle(
    private val fragment: ListenSpecialFragment
) : (TextView) -> Unit {
    override fun invoke(text: TextView) {
        with(text) {
            gravity = Gravity.START
            textSize = 15f
            textColor = ThemeColors.toColorInt("#333333")

            setOnClickListener(
                ExitSelectModeClick(fragment).let { ViewClickRelay(it) }
            )

            hide()
        }
    }
}
