/*
 * Styles the play TextView as a 26dp-tall pill at the parent's end, centered vertically, with 10dp
 * horizontal padding and 14sp text in the secondary color. Its background is a two-color gradient,
 * and a tap runs PlaySelectedClick with the fragment.
 */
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
    override fun invoke(textView: TextView) {
        with(relativeLayout) {
            textView.lparams {
                addRule(RelativeLayout.CENTER_VERTICAL)
                with(textView.context){
                    height = dip(26)
                }
                addRule(RelativeLayout.ALIGN_PARENT_END)
            }
        }
        with(textView.context){
            textView.horizontalPadding = dip(10)
        }
        textView.apply {
            textColor = ThemeColors.colorSecondary
            textSize = 14f
        }
        // When a GradientDrawable is given a colors array, it blends between the two blues, top to
        // bottom by default.
        textView.backgroundDrawable = GradientDrawable().apply {
            colors = intArrayOf(ThemeColors.parseColor("#5AA0FF"), ThemeColors.parseColor("#2F80ED"))
            with(textView.context){
                // The 13dp radius is half of the 26dp height, so both ends are fully rounded.
                cornerRadius = dip(13).toFloat()
            }
        }
        textView.onClick(PlaySelectedClick(outer))
    }
}
