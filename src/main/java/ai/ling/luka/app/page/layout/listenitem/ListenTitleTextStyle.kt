/*
 * Styles a TextView as a single-line, start-aligned, 18sp dark-grey title with a newly generated
 * view id.
 */
package ai.ling.luka.app.page.layout.listenitem

import app.ui.theme.ThemeColors
import android.view.Gravity
import android.view.View
import android.widget.TextView
import org.jetbrains.anko.lines
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

object ListenTitleTextStyle : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        with(textView) {
            id = View.generateViewId()
            gravity = Gravity.START
            singleLine = true
            textSize = 18f
            textColor = ThemeColors.instance.toColorInt("#333333")
            // lines = 1 sets both the minimum and the maximum line count, so the height is fixed
            // to one line even when the text is empty.
            lines = 1
        }
    }
}
