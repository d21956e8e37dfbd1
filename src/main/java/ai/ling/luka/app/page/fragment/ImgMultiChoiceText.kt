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
    override fun invoke(p1: TextView) {
        p1.layoutParams = (RelativeLayout.LayoutParams(wrapContent, wrapContent)).apply {
            rightOf(fragment.imgMultiChoice)
            addRule(RelativeLayout.CENTER_VERTICAL)
            horizontalMargin = p1.dip(4)
        }
        p1.id = View.generateViewId()
        p1.textColor = ThemeColors.colorOf("#333333")
        p1.textSize = 15f
        p1.setOnClickListener(ImgMultiChoiceOnClick(fragment))

    }
}
