/*
 * Lays out the rank number at its natural width, centred horizontally in its linear layout.
 */
package ai.ling.luka.app.unit.bookstatistics

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.wrapContent

class RankNumberLayoutInit(private val textView: TextView): (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(params: LinearLayout.LayoutParams) {
        params.width = wrapContent
        // The negative 5 dp top margin pulls the number up toward the view before it.
        params.topMargin = -textView.context.dip(5)
        params.gravity = Gravity.CENTER_HORIZONTAL
    }
}
