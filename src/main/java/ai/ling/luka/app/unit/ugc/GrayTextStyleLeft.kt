/*
 * Styles a small gray label inside the given RelativeLayout by attaching layout params whose init
 * adds 5 dp of left padding. It then gives the label a fresh view id.
 */
package ai.ling.luka.app.unit.ugc

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.TextSizes
import android.view.View
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.textColor

class GrayTextStyleLeft(val layout: _RelativeLayout): (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        // lparams is a member extension of _RelativeLayout
        with(layout) { textView.lparams(init = LeftPaddingParams(textView)) }
        // A generated id lets other views in the same RelativeLayout point to this label in their
        // layout rules.
        textView.id = View.generateViewId()
        textView.textSize = TextSizes.smallTextSize
        textView.textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
    }
}
