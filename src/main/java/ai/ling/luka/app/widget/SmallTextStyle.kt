package ai.ling.luka.app.widget

import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

object SmallTextStyle : Function1<TextView, Unit> {
    override fun invoke(text: TextView) {
        text.textSize = 16f
        text.textColor = ThemeColors.instance.color("#888888")
        text.singleLine = true
    }
}
