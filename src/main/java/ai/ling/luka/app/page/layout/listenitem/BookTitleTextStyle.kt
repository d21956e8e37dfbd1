/*
 * Styles a TextView as a single-line, start-aligned, 22sp title in the theme's primary color, and
 * gives it a newly generated view id.
 */
package ai.ling.luka.app.page.layout.listenitem

import app.ui.theme.ThemeColors
import android.view.Gravity
import android.view.View
import android.widget.TextView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

object BookTitleTextStyle : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        with(textView) {
            // A new id is drawn on every call, so two titles styled here never share one.
            id = View.generateViewId()
            textColor = ThemeColors.instance.colorPrimary
            textSize = 22f
            gravity = Gravity.START
            singleLine = true
        }
    }
}
