/*
 * Styles a TextView as a take-photo label: wrap-content size centred in its RelativeLayout parent,
 * small grey text, and a white camera icon on its left with 3dp padding between icon and text.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.theme.ColorPalette
import app.ui.theme.TextSizes
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

class TakePictureIconStyle(private val relativeLayout: _RelativeLayout) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        view.layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
            it.addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        view.textSize = TextSizes.smallTextSize
        view.textColor = ColorPalette.colorOf("#888888")
        view.compoundDrawablePadding = view.context.dip(3)
        // Passing 0 for the top, right and bottom slots leaves those sides without a drawable.
        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_take_photo_white, 0, 0, 0)

    }
}
