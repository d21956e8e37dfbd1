/*
 * Layout initializer that pins a TextView to its RelativeLayout parent's left edge with a 15 dp
 * left margin.
 */
package ai.ling.luka.app.unit.bookdetail

import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.dip

internal class TitleLayoutInit(private val view: TextView) : (RelativeLayout.LayoutParams) -> Unit {

    override fun invoke(params: RelativeLayout.LayoutParams) = params.run {
        leftMargin = view.context.dip(15)
        addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    }
}
