/*
 * Styles a member name TextView inside the given Anko LinearLayout. With zero width and weight 1
 * it takes all space the other children leave, and its text is end-aligned on a single 20sp line.
 */
package ai.ling.luka.app.page.layout

import android.view.Gravity
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.singleLine

class MemberNameStyle(private val linearLayout: _LinearLayout): (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        with(linearLayout) {
            textView.lparams {
                // Zero width with weight 1 makes the row's leftover width decide this view's size.
                width = 0
                weight = 1.0f
            }
        }
        textView.gravity = Gravity.END
        textView.textSize = 20.0f
        textView.singleLine = true
    }
}
