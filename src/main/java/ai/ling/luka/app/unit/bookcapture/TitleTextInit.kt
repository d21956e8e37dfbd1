/*
 * Styles a large title text view centered in the given relative layout, with near-white color, a
 * 90sp thin sans-serif font and a soft drop shadow.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.lib.skel.extension.withAlpha
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.extension.styleTitle
import android.graphics.Color
import android.graphics.Typeface
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.textColor

internal class TitleTextInit(
  private val layout: _RelativeLayout
) : (TextView) -> kotlin.Unit {
  override operator fun invoke(textView: TextView) {
    with(layout) {
      textView.lparams {
        addRule(RelativeLayout.CENTER_IN_PARENT)
      }
    }
    textView.textColor =
        ResourceManager.color(AppColor.SIMILAR_WHITE)
    textView.textSize = 90F
    textView.typeface = Typeface.create("sans-serif-thin", Typeface.NORMAL)
    // Blur radius 8px, no horizontal shift and an 8px downward offset, in black at half opacity.
    textView.setShadowLayer(
      8F, 0F, 8F,
      Color.BLACK.withAlpha(0.5F)
    )
    // Runs last, so anything it sets wins over the values set above.
    textView.styleTitle()
  }
}
