package ai.ling.luka.app.page.layout

import app.ui.theme.ThemeColors
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

internal class MarqueeTitleStyle(
        private val screenWidth: Int
): (TextView) -> Unit {

    override fun invoke(text: TextView): Unit = with(text) {
        id = View.generateViewId()

        textSize = 16f + 1

        textColor = ThemeColors.instance.toColorInt("#333333")

        singleLine = true

        isFocusable = true

        ellipsize = TextUtils.TruncateAt.MARQUEE
        // A value of -1 makes the marquee repeat forever.
        marqueeRepeatLimit = -1
        isFocusableInTouchMode = true

        // Example: with screenWidth 1080px at density 3, the maximum width is 1080 - 420 = 660px.
        maxWidth = screenWidth - context.dip(70 * 2)
        // A marquee scrolls only while its view has focus. This call must come after the focusable
        // flags, because a view that cannot take focus refuses the request.
        requestFocus()
    }

}
