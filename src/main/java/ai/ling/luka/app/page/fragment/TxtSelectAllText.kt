/*
 * Positions a TextView to the right of the fragment's txtSelectAll, vertically centred, with 15sp
 * text coloured through ThemeColors.
 */
package ai.ling.luka.app.page.fragment

import app.ui.theme.ThemeColors
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class TxtSelectAllText(val relativeLayout: _RelativeLayout, val fragment: FavoriteFragment): Function1<TextView, Unit>{
    override fun invoke(textView: TextView) {
        textView.layoutParams = (RelativeLayout.LayoutParams(wrapContent, wrapContent)).apply {
            // Anko's rightOf reads txtSelectAll's id, so that view must have one already.
            rightOf(fragment.txtSelectAll)
            addRule(RelativeLayout.CENTER_VERTICAL)
        }
        textView.textColor = ThemeColors.colorOf("#333333")
        textView.textSize = 15f

    }
}
