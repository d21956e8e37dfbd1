package ai.ling.luka.app.page.fragment

import app.ui.theme.ThemeColors
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class ChildSongListText(val relativeLayout: _RelativeLayout, val fragment: FavoriteFragment): Function1<TextView, Unit>{
    override fun invoke(p1: TextView) {
        p1.layoutParams = (RelativeLayout.LayoutParams(wrapContent, wrapContent)).apply {
            addRule(RelativeLayout.CENTER_VERTICAL)
            height = p1.dip(26)
            addRule(RelativeLayout.ALIGN_PARENT_END)

        }
        p1.horizontalPadding = p1.dip(12)
        p1.textColor = ThemeColors.colorSecondary
        p1.textSize = 14f
        p1.setOnClickListener(ChildSongListOnClick(fragment))

    }
}
