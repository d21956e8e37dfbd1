/*
 * Styles a hint TextView inside the given Anko RelativeLayout: centred in the parent, 24 dp tall,
 * small white text on a half-transparent black background, with 20 dp horizontal padding.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.R
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.gone
import android.graphics.Color
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

class HintTextSetup(private val layout: _RelativeLayout) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        with(layout) {
            // lparams is an Anko extension on the layout, which is why it is reached through
            // with(layout).
            textView.lparams {
                addRule(RelativeLayout.CENTER_IN_PARENT)
                height = textView.context.dip(24)
            }
        }
        textView.apply {
            textSize = TextSizes.smallTextSize
            textColor = Color.WHITE
            backgroundResource = R.drawable.bg_black_with_alpha_0_5
            // The hint starts hidden, so other code must make it visible.
            gone()
            horizontalPadding = context.dip(20)
        }
    }
}
