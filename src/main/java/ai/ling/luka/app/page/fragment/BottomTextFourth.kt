/*
 * Applies caption styling to a TextView when invoked: wrap-content, horizontally centred, 5dp top
 * margin, 12sp, starting disabled, with text colours from
 * StateDrawableFactory.createTextColorList.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.extension.StateDrawableFactory
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.wrapContent

class BottomTextFourth(val verticalLayout: _LinearLayout, val context: Context): Function1<TextView, Unit>{
    override fun invoke(textView: TextView) {
        textView.layoutParams = (LinearLayout.LayoutParams(wrapContent, wrapContent)).apply {
            // With dip, 5dp becomes 15px on a density-3.0 screen.
            topMargin = textView.dip(5)
            gravity = android.view.Gravity.CENTER_HORIZONTAL
        }
        // The view starts disabled, so the colour list applies its disabled-state colour until
        // something enables it.
        textView.isEnabled = false
        textView.textSize = 12f
        textView.setTextColor(StateDrawableFactory.createTextColorList(context))

    }
}
