/*
 * Styles a caption like the visible caption styles, with a generated id, #333333 color, one line
 * and 12sp (11f + 1), then passes the view to setInvisible as the last step.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.setInvisible
import app.ui.theme.ThemeColors
import android.view.View
import android.widget.TextView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

internal object BaseInfoHiddenCaptionStyle: (TextView) -> Unit {
    override fun invoke(text: TextView): Unit = with(text) {
        id = View.generateViewId()

        textColor = ThemeColors.instance.toColorInt("#333333")
        textSize = 11f + 1

        singleLine = true

        setInvisible(this)
    }
}
