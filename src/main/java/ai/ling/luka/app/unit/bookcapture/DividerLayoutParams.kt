/*
 * Shapes a LinearLayout child into a vertical divider that is 1dp wide and full height, with a 5dp
 * margin above and below it.
 */
package ai.ling.luka.app.unit.bookcapture

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.verticalMargin

class DividerLayoutParams(private val view: View) : (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(params: LinearLayout.LayoutParams) {
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.width = view.context.dip(1)
        params.verticalMargin = view.context.dip(5)
    }
}
