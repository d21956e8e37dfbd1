package ai.ling.luka.app.page.fragment

import android.graphics.drawable.GradientDrawable
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textColor
import app.ui.theme.ThemeColors

internal class PlayButtonStyler(private val relativeLayout: _RelativeLayout, private val outer: PlayFootprintFragment) : Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        with(relativeLayout) {
            it.lparams {
                addRule(RelativeLayout.CENTER_VERTICAL)
                with(it.context){
                    height = dip(26)
                }
                addRule(RelativeLayout.ALIGN_PARENT_END)
            }
        }
        with(it.context){
            it.horizontalPadding = dip(10)
        }
        it.apply {
            textColor = ThemeColors.colorSecondary
            textSize = 14f
        }
        it.backgroundDrawable = GradientDrawable().apply {
            colors = intArrayOf(ThemeColors.parseColor("#5AA0FF"), ThemeColors.parseColor("#2F80ED"))
            with(it.context){
                cornerRadius = dip(13).toFloat()
            }
        }
        it.onClick(PlaySelectedClick(outer))
    }
}
