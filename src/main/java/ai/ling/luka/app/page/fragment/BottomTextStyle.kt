/*
 * Styles a TextView as a small, disabled caption: it wraps its content, is centred horizontally
 * under a 5dp top margin, uses 12sp text, and takes its colours from a state list built for the
 * given context.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.extension.createTextColorList
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip

private class BottomTextStyle(
    private val verticalLayout: _LinearLayout,
    private val context: Context
) : (TextView) -> Unit {

    override fun invoke(textView: TextView) = textView.run {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).also {
            // Anko's dip turns 5 density-independent pixels into pixels, so a density of 2 gives
            // 10px.
            it.topMargin = context.dip(5)
            it.gravity = Gravity.CENTER_HORIZONTAL
        }
        // The view stays disabled, so it shows its disabled state.
        isEnabled = false
        textSize = 12f
        setTextColor(createTextColorList(this@BottomTextStyle.context))
    }
}
