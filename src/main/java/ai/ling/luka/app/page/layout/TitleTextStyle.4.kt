/*
 * Styles a large title: 90 sp secondary-coloured text in sans-serif-thin with a drop shadow. The
 * title starts hidden for other code to show.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.hide
import android.graphics.Typeface
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.textColor
import org.jetbrains.anko.withAlpha

internal object TitleTextStyle : Function1<TextView, Unit> {
    override operator fun invoke(it: TextView): Unit = it.run {
        textColor = ThemeColors.colorSecondary
        textSize = 90f
        typeface = Typeface.create("sans-serif-thin", Typeface.NORMAL)
        // Blur radius 8 and offset 8 px downward, in the primary colour at alpha 0x66 (102 of 255,
        // about 40 %).
        setShadowLayer(8f, 0f, 8f, ThemeColors.colorPrimary.withAlpha(0x66))
        hide()
    }
}
