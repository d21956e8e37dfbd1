/*
 * Styles the label next to the fragment's imgMultiChoice view: vertically centred, 4dp margins,
 * 15sp text, with its own generated id; clicking it turns on multi-choice mode through
 * ImgMultiChoiceOnClick.
 */
package ai.ling.luka.app.page.fragment

import app.ui.theme.ThemeColors
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class ImgMultiChoiceText(val relativeLayout: _RelativeLayout, val fragment: FavoriteFragment): Function1<TextView, Unit>{
    override fun invoke(textView: TextView) {
        textView.layoutParams = (RelativeLayout.LayoutParams(wrapContent, wrapContent)).apply {
            // rightOf uses imgMultiChoice's id, which must be set first.
            rightOf(fragment.imgMultiChoice)
            addRule(RelativeLayout.CENTER_VERTICAL)
            // horizontalMargin sets both left and right margins to 4dp.
            horizontalMargin = textView.dip(4)
        }
        textView.id = View.generateViewId()
        textView.textColor = ThemeColors.colorOf("#333333")
        textView.textSize = 15f
        // Clicking the label has the same effect as the image's handler.
        textView.setOnClickListener(ImgMultiChoiceOnClick(fragment))

    }
}
