/*
 * Styles a label in the given relative layout: vertically centered, normal text size and white
 * text.
 */
package ai.ling.luka.app.unit.bookcapture

import app.ui.theme.TextSizes
import android.graphics.Color
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.textColor

internal class LabelTextInit(
  private val layout: _RelativeLayout
) : (TextView) -> kotlin.Unit {
  override operator fun invoke(textView: TextView) {
    // Entering the layout's scope makes lparams build RelativeLayout params for the text view.
    with(layout) {
      textView.lparams {
        addRule(RelativeLayout.CENTER_VERTICAL)
      }
    }
    textView.textSize = TextSizes.normal
    textView.textColor = Color.WHITE
  }
}
