/*
 * Styles a label that shares a LinearLayout row by weight, filling the row's height, with white
 * 11sp text on a single line.
 */
package ai.ling.luka.app.unit.bookcapture

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

class LeftLabelStyle(private val layout: _LinearLayout) : (TextView) -> Unit {
    override fun invoke(text: TextView) {
        with(layout) {
            text.lparams {
                width = 0
                // Width 0 with weight 1 lets siblings of equal weight split the free width evenly.
                weight = 1f
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        text.apply {
            textColor = Color.WHITE
            textSize = 11f
            // maxEms 3 caps the width at about three em, so longer text stays on one line instead
            // of wrapping.
            maxEms = 3
            singleLine = true
        }
    }
}
