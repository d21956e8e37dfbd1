package ai.ling.luka.app.page.fragment

import app.ui.theme.ThemeColors
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class MultiChoiceOffText(val relativeLayout: _RelativeLayout, val fragment: FavoriteFragment): Function1<TextView, Unit>{
    override fun invoke(p1: TextView) {
        p1.layoutParams = (RelativeLayout.LayoutParams(wrapContent, wrapContent)).apply {
            width = p1.dip(56)
            height = p1.dip(56)
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.CENTER_VERTICAL)
        }
        p1.textColor = ThemeColors.colorOf("#333333")
        p1.textSize = 15f
        p1.setOnClickListener(MultiChoiceOffClick(fragment))

    }
}
