/*
 * Styles a label so that it sits centered in its RelativeLayout, with small grey text and a camera
 * icon on its left.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.TextView
import ai.ling.luka.app.R
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

class TakePictureIconStyle(private val layout: _RelativeLayout) : (TextView) -> Unit {

    override fun invoke(textView: TextView) {
        // The layout must be the receiver here, because lparams is only reachable through it.
        with(layout) {
            textView.lparams(init = CenterInParentRule)
        }
        textView.apply {
            textSize = TextSizes.smallTextSize
            textColor = ColorConstants.parseColor("#7A7A7A")
            compoundDrawablePadding = context.dip(3)
            // The zeros mean no drawable on the top, right or bottom, and intrinsic bounds keep
            // the icon at its own size.
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_book_capture_camera,
                0,
                0,
                0
            )
        }
    }

}
