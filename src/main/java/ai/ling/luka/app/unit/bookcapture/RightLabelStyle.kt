/*
 * Styles a label the same way as LeftLabelStyle: an even weighted share of the row at full height,
 * with white 11sp single-line text.
 */
package ai.ling.luka.app.unit.bookcapture

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

class RightLabelStyle(private val layout: _LinearLayout) : (TextView) -> Unit {
    override fun invoke(text: TextView) {
        with(layout) {
            text.lparams {
                // Zero width lets weight alone decide the width, because with wrap-content the
                // text length would skew the split between siblings.
                width = 0
                weight = 1f
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        text.apply {
            textColor = Color.WHITE
            textSize = 11f
            maxEms = 3
            singleLine = true
        }
    }
}
