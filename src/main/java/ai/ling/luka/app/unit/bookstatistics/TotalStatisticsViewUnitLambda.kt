/*
 * Styles the 16sp unit label of a TotalStatisticsView, pinned to the parent's end with an 11dp end
 * margin.
 */
package ai.ling.luka.app.unit.bookstatistics

import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

internal class TotalStatisticsViewUnitLambda(private val layout: _RelativeLayout, private val view: BookStatisticsFragment.TotalStatisticsView) : Function1<TextView, Unit> {
    override fun invoke(param: TextView) {
        with(layout) {
            param.lparams {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                // The label is bottom-aligned with the number text and raised 8dp, while the
                // number text is laid out to the left of this label's id.
                addRule(RelativeLayout.ALIGN_BOTTOM, view.getDataId())
                marginEnd = param.context.dip(11)
                bottomMargin = param.context.dip(8)
            }
        }

        param.id = view.getUnitId()
        param.textSize = 16f
        param.textColor = view.dataColor
    }
}
