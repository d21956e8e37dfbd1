package ai.ling.luka.app.unit.bookstatistics

import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

internal class TotalStatisticsViewDataLambda(private val layout: _RelativeLayout, private val view: BookStatisticsFragment.TotalStatisticsView) : Function1<TextView, Unit> {
    override fun invoke(param: TextView) {
        with(layout) {
            param.lparams {
                addRule(RelativeLayout.LEFT_OF, view.getUnitId())
                addRule(RelativeLayout.BELOW, view.getTitleId())
            }
        }

        // The unit label aligns its bottom to this id, so both must use getDataId.
        param.id = view.getDataId()
        param.textSize = 36f
        param.textColor = view.dataColor
        param.singleLine = true
        param.gravity = Gravity.START
    }
}
