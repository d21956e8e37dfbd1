/*
 * Same caption styling as VerticalTextConfigA: horizontally centred in a vertical LinearLayout,
 * 5dp top margin, 12sp text, and disabled at start, so the list from createTextColorList supplies
 * its disabled-state color until something enables it.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.extension.createTextColorList

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView

import org.jetbrains.anko.dip
import org.jetbrains.anko._LinearLayout

internal class VerticalTextConfigB(
    private val verticalLayout: _LinearLayout
) : Function1<TextView, Unit> {
    override fun invoke(text: TextView) {
        text.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            topMargin = text.dip(5)
            gravity = Gravity.CENTER_HORIZONTAL
        }
        text.isEnabled = false
        text.textSize = 12f
        text.setTextColor(createTextColorList(text.context))
    }
}
