/*
 * Lays out a line chart over a bottom-aligned row of dates and gives the chart two linear layouts:
 * lldates for the x-axis and llReadingCount for reading counts. Clipping is turned off at every
 * level so that children can draw outside their parents' bounds. The chart's own block sets
 * xAxisContainer. llReadingCountContainer is set only after the whole tree exists, because
 * llReadingCount is created after the chart.
 */
package ai.ling.luka.app.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import org.jetbrains.anko.customView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent

class ReadingReportLineChartView(ctx: Context): LinearLayout(ctx) {

    lateinit var rlLineChart: RelativeLayout
    lateinit var lineChart: LineChart
    lateinit var lldates: LinearLayout
    lateinit var llReadingCount: LinearLayout


    init {
        clipChildren = false
        clipToPadding = false
        relativeLayout {
            clipChildren = false
            clipToPadding = false
            linearLayout {
                lldates = this
            }.lparams(matchParent, wrapContent) {
                // The chart's RelativeLayout fills the parent and has no rule placing it above
                // this row, so the two overlap at the bottom.
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
            relativeLayout {
                rlLineChart = this
                id = View.generateViewId()
                clipChildren = false
                clipToPadding = false
                customView<LineChart> {
                    lineChart = this
                    // lldates can be used here because its layout is built, and the field
                    // assigned, before the chart's block runs.
                    xAxisContainer = lldates
                    clipToPadding = false
                    clipChildren = false
                }.lparams(matchParent, matchParent)
                linearLayout {
                    llReadingCount = this
                    clipChildren = false
                    clipToPadding = false
                }.lparams(matchParent, matchParent)
            }.lparams(matchParent, matchParent)
        }

        // llReadingCount is assigned only when its linearLayout block runs after the chart's
        // block, so the chart gets it here.
        lineChart.llReadingCountContainer = llReadingCount
        lineChart.xAxisContainer = lldates
    }
}
