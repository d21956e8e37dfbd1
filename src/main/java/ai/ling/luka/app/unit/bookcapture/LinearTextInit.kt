/*
 * Styles a text view inside the given linear layout: horizontally centered, 4dp top margin,
 * wrapped height and white text.
 */
package ai.ling.luka.app.unit.bookcapture

import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

internal class LinearTextInit(
  private val layout: _LinearLayout
) : (TextView) -> kotlin.Unit {
  override operator fun invoke(textView: TextView) {
    with(layout) {
      textView.lparams {
        topMargin = textView.context.dip(4)
        // Capping the width at one em makes the text wrap to about one character per line,
        // stacking it vertically.
        textView.setMaxEms(1)
        height = wrapContent
        gravity = Gravity.CENTER_HORIZONTAL
      }
    }
    textView.textColor = Color.WHITE
  }
}
