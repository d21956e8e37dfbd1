/*
 * Places a view at the horizontal centre of the relative layout's bottom edge, lifted by a 20 dp
 * bottom margin converted with the text view's context.
 */
package ai.ling.luka.app.unit.bookstatistics

import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.dip

class BottomLabelLayoutInit(private val textView: TextView): (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        params.bottomMargin = textView.context.dip(20)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
    }
}
