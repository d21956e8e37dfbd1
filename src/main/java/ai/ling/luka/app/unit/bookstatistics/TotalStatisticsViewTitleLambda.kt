/*
 * Styles the title text of a TotalStatisticsView, pinning it to the parent's end with an 11dp end
 * margin.
 */
package ai.ling.luka.app.unit.bookstatistics

import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

internal class TotalStatisticsViewTitleLambda(private val layout: _RelativeLayout, private val view: BookStatisticsFragment.TotalStatisticsView) : Function1<TextView, Unit> {
    override fun invoke(param: TextView) {
        with(layout) {
            param.lparams {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                // The top margin is one fifth of the item width, so a width of 500 gives 100;
                // integer division drops any remainder.
                topMargin = view.getItemWidthOf() / 5
                marginEnd = param.context.dip(11)
            }
        }
        param.id = view.getTitleId()
        param.textSize = view.titleTextSize
        param.textColor = view.titleColor
    }
}
