/*
 * Styles a text view as a black, start-aligned title in the theme's medium text size.
 * StartMarginLayoutInit insets it 14 dp from the start of its linear layout.
 */
package ai.ling.luka.app.unit.bookstatistics

import app.ui.theme.TextSizes
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.textColor

class FavBoardTextInit(private val layout: _LinearLayout): (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        with(layout) {
            textView.lparams(init = StartMarginLayoutInit(textView))
        }
        textView.textColor = Color.BLACK
        textView.textSize = TextSizes.mediumTextSize
        textView.gravity = Gravity.START
    }
}
