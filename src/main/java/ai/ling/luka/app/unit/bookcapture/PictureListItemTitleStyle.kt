/*
 * Styles a picture list item's title as a 20dp-wide column pinned to the layout bottom, in opaque
 * white 11sp text, with a newly generated id that relative rules can use.
 */
package ai.ling.luka.app.unit.bookcapture

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

private class PictureListItemTitleStyle(private val layout: _RelativeLayout)
    : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        with(layout) {
            textView.lparams {
                width = textView.context.dip(20)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        }
        textView.run {

            id = View.generateViewId()

            textSize = 11f

            textColor = 0xFFFFFFFF.toInt()

            // With one em of width and at most two lines, the title shows about one character per
            // line.
            maxEms = 1

            maxLines = 2
        }
    }
}
