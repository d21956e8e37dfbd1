package ai.ling.luka.app.page.fragment

import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textColor
import app.ui.theme.ThemeColors

internal class CancelButtonStyler(private val relativeLayout: _RelativeLayout, private val outer: PlayFootprintFragment) : Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        with(relativeLayout) {
            it.lparams {
                with(it.context){
                    width = dip(56)
                }
                with(it.context){
                    height = dip(56)
                }
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
        }
        it.apply {
            textColor = ThemeColors.parseColor("#333333")
            textSize = 15f
        }
        it.onClick(ExitMultiSelectClick(outer))
    }
}
