/*
 * Draws a line through one point per reading and fills two sibling rows with labels.
 * setRecentReadings stores the list and rebuilds the date row at once. It rebuilds the count row
 * after the next layout pass, because that row's label padding depends on the point heights and so
 * on the view's size; onSizeChanged repeats that step. onDraw joins the points with a 2dp line and
 * draws each point as a dot, with a larger dot for readings marked isMax.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.model.entity.ui.RecentReading
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding

/**
 * 最近几天阅读次数的折线图：每天一列，点在列中间，高度按当天次数与最大次数之比；
 * 日期排在 [xAxisContainer] 里，次数标在各点上方，放在 [llReadingCountContainer] 里
 */
class LineChart(ctx: Context) : View(ctx) {

    var xAxisContainer: LinearLayout? = null
    var llReadingCountContainer: LinearLayout? = null

    private var readings: List<RecentReading> = emptyList()

    private val lineColor = ThemeColors.toColorInt("#2F80ED")
    private val textColorNormal = ThemeColors.toColorInt("#888888")
    private val topSpace = dip(28)
    private val bottomSpace = dip(30)

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = lineColor
        style = Paint.Style.STROKE
        strokeWidth = dip(2).toFloat()
    }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = lineColor
        style = Paint.Style.FILL
    }

    fun setRecentReadings(recentReadings: List<RecentReading>) {
        readings = recentReadings
        xAxisContainer?.let { row ->
            row.removeAllViews()
            recentReadings.forEach {
                row.addView(label(it.date, textColorNormal), LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        // Posted so the count labels are placed after layout, when the height is known.
        post { placeCounts() }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        post { placeCounts() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (readings.isEmpty()) return
        val path = Path()
        readings.forEachIndexed { i, reading ->
            val x = pointX(i)
            val y = pointY(reading)
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            canvas.drawCircle(x, y, dip(if (reading.isMax) 5 else 3).toFloat(), pointPaint)
        }
        canvas.drawPath(path, linePaint)
    }

    // 每个次数标签占一列，靠上内边距落在点的上方
    private fun placeCounts() {
        val row = llReadingCountContainer ?: return
        row.removeAllViews()
        readings.forEach {
            row.addView(label(it.times.toString(), if (it.isMax) lineColor else textColorNormal).apply {
                // Puts the label 20dp above its point, clamped at 0 so points near the top do not
                // give negative padding.
                topPadding = (pointY(it) - dip(20)).toInt().coerceAtLeast(0)
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
    }

    private fun label(text: String, color: Int) = TextView(context).apply {
        this.text = text
        textSize = 11f
        textColor = color
        gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * Centres each point in its equal-width column: with 5 readings and a width of 500, index 0
     * sits at 50 and index 4 at 450.
     */
    private fun pointX(index: Int) = width * (index + 0.5f) / readings.size

    private fun pointY(reading: RecentReading): Float {
        // Kept at 1 or more so that all-zero counts do not divide by zero; every point then sits
        // on the bottom line of the chart area.
        val max = readings.maxOf { it.times }.coerceAtLeast(1)
        val chartHeight = (height - topSpace - bottomSpace).coerceAtLeast(0)
        // The maximum count sits at topSpace and a count of zero sits at topSpace plus the chart
        // height. At density 1, a height of 300 gives a chart height of 242, so a count of 5 out
        // of a maximum of 10 lands at 28 + 121 = 149.
        return topSpace + chartHeight * (1f - reading.times.toFloat() / max)
    }
}
