/*
 * Layout initializer that gives a TextView in a LinearLayout a 15 dp left margin and a 22 dp right
 * margin.
 */
package ai.ling.luka.app.unit.bookdetail

import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.dip

internal class TextMarginLayoutInit(private val view: TextView) :
        (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(params: LinearLayout.LayoutParams) = params.run {
        leftMargin = view.context.dip(15)
        rightMargin = view.context.dip(22)
    }
}
