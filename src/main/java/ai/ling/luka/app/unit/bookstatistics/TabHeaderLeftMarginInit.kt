/*
 * Initializes layout params with a 14dp left margin, converted to pixels with the given text
 * view's context.
 */
package ai.ling.luka.app.unit.bookstatistics

import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.dip

internal class TabHeaderLeftMarginInit(private val textView: TextView) : Function1<LinearLayout.LayoutParams, Unit> {
    override fun invoke(param: LinearLayout.LayoutParams) {
        param.leftMargin = textView.context.dip(14)
    }
}
