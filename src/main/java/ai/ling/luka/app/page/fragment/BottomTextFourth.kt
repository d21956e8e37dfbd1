package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.extension.StateDrawableFactory
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.wrapContent

class BottomTextFourth(val verticalLayout: _LinearLayout, val context: Context): Function1<TextView, Unit>{
    override fun invoke(p1: TextView) {
        p1.layoutParams = (LinearLayout.LayoutParams(wrapContent, wrapContent)).apply {
            topMargin = p1.dip(5)
            gravity = android.view.Gravity.CENTER_HORIZONTAL
        }
        p1.isEnabled = false
        p1.textSize = 12f
        p1.setTextColor(StateDrawableFactory.createTextColorList(context))

    }
}
