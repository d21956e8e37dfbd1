/*
 * Styles a text view as a small grey 10 sp label and places it near the bottom of the relative
 * layout through BottomLabelLayoutInit.
 */
package ai.ling.luka.app.unit.bookstatistics

import app.ui.theme.ThemeColors as ColorConstants
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.textColor

class BottomLabelInit(private val layout: _RelativeLayout): (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        with(layout) {
            // lparams is a member extension of the Anko layout, so with(layout) brings it into
            // scope.
            textView.lparams(init = BottomLabelLayoutInit(textView))
        }
        textView.textSize = 10f
        textView.textColor = ColorConstants.parseColor("#C5C5C5")
    }
}
