/*
 * Styles a TextView as a single-line, start-aligned, 14sp dark-grey label with a new view id, then
 * passes it to hide once all styling is set.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.extension.hide
import app.ui.theme.ThemeColors
import android.view.Gravity
import android.view.View
import android.widget.TextView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

object BookHiddenTextStyle : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        with(textView) {
            // View.generateViewId returns a fresh id on each call, so every view styled here gets
            // its own id.
            id = View.generateViewId()
            textColor = ThemeColors.instance.toColorInt("#333333")
            textSize = 14f
            gravity = Gravity.START
            singleLine = true

            hide(this)
        }
    }
}
