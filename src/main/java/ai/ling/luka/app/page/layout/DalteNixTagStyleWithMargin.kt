/*
 * Adds layout to the tag style. The TextView gets wrap-content LinearLayout params with an 8dp
 * left margin, and DalteNixTagStyle is then applied to it.
 */
package ai.ling.luka.app.page.layout

import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip

class DalteNixTagStyleWithMargin(private val linearLayout: _LinearLayout) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = context.dip(8)
            }
        }
        // DalteNixTagStyle sets no layout params, so the margin set above is kept.
        DalteNixTagStyle().invoke(textView)
    }
}
