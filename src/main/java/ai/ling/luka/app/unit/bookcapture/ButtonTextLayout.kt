/*
 * Gives a button label a height of 22dp, a width that wraps its text and 10dp of padding on each
 * side.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.wrapContent

internal class ButtonTextLayout(private val textView: TextView) : Function1<LinearLayout.LayoutParams, Unit> {
    override fun invoke(params: LinearLayout.LayoutParams) {
        params.width = wrapContent
        params.height = textView.context.dip(22)
        // horizontalPadding sets left and right padding together, on the view itself rather than
        // on its layout params.
        textView.horizontalPadding = textView.context.dip(10)
    }
}
