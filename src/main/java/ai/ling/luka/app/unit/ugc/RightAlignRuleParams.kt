package ai.ling.luka.app.unit.ugc

import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.rightPadding

/**
 * Aligns a child to its parent's end edge, which is the right edge in left-to-right layouts, and
 * also gives the text view 5 dp of right padding.
 */
class RightAlignRuleParams(private val textView: TextView): (RelativeLayout.LayoutParams)->Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        textView.rightPadding = textView.context.dip(5)
    }
}
