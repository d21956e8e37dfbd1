/*
 * Sets a TextView's text to 26sp in the palette's gray. The settings are the same as
 * BigGrayTextStyle, and it is applied by calling the object on the view.
 */
package ai.ling.luka.app.page.layout

import android.widget.TextView
import app.ui.theme.ColorPalette
import org.jetbrains.anko.textColor

object BigGrayTextStyleAlt: (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.textSize = 26.0f
        textView.textColor = ColorPalette.instance.colorGray
    }
}
