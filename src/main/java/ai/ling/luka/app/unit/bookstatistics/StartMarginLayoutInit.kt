/*
 * Insets a view 14 dp from the start edge of its linear layout, converting dp with the text view's
 * context.
 */
package ai.ling.luka.app.unit.bookstatistics

import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.dip

class StartMarginLayoutInit(private val textView: TextView): (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(params: LinearLayout.LayoutParams) {
        params.marginStart = textView.context.dip(14)
    }
}
