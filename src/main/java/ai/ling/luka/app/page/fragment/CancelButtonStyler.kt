/*
 * Sets up the cancel TextView in a RelativeLayout header. It is a 56dp square pinned to the
 * parent's end and centered vertically, with dark 15sp text. Tapping it turns off the fragment's
 * multi-select mode through ExitMultiSelectClick.
 */
package ai.ling.luka.app.page.fragment

import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textColor
import app.ui.theme.ThemeColors

internal class CancelButtonStyler(private val relativeLayout: _RelativeLayout, private val outer: PlayFootprintFragment) : Function1<TextView, Unit> {
    override fun invoke(textView: TextView) {
        with(relativeLayout) {
            textView.lparams {
                with(textView.context){
                    width = dip(56)
                }
                with(textView.context){
                    height = dip(56)
                }
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
        }
        textView.apply {
            textColor = ThemeColors.parseColor("#333333")
            textSize = 15f
        }
        // The handler holds the fragment and calls setMultiSelectMode(false) on every tap.
        textView.onClick(ExitMultiSelectClick(outer))
    }
}
