/*
 * Styles a small gray label inside the given RelativeLayout by attaching params that align it to
 * the parent's end edge and add 5 dp of right padding. Unlike the left-hand style, this one
 * assigns no view id.
 */
package ai.ling.luka.app.unit.ugc

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.TextSizes
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.textColor

class GrayTextStyleRight(val layout: _RelativeLayout):(TextView)->Unit {
    override fun invoke(textView: TextView) {
        // lparams is a member extension of _RelativeLayout
        with(layout) { textView.lparams(init = RightAlignRuleParams(textView)) }
        textView.textSize = TextSizes.smallTextSize
        textView.textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
    }
}
