/*
 * Draws a radar chart made of three layers. The first is a set of concentric polygons with one
 * spoke per data point. The second is a polygon joining each point's clamped score along its
 * spoke. The third is a text label beside each outer vertex. Assigning dataList, or a different
 * stepCount, invalidates the view, and onDraw then paints the grid, the optional step numbers, the
 * data polygon and the labels in that order. Every vertex comes from vertexAt, which spaces
 * edgeNumber spokes evenly around the centre, so rings, data points and labels line up index by
 * index. The paints and the single Path are shared across draw steps, so each step resets the path
 * and sets its own colours before drawing.
 */
package ai.ling.luka.app.widget

import ai.ling.lib.skel.extension.withAlpha
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.text.TextPaint
import android.view.View
import org.jetbrains.anko.dip
import org.jetbrains.anko.sp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class SpiderView: View {

    /**
     * One axis of the chart: text is the label at the end of its spoke, and score is clamped to
     * 0..maxScore when drawn.
     */
    class DataPoint(val text: String, val score: Int) {
        companion object {
            val maxScore: Int = 100
        }
    }

    /**
     * One spoke per element, in list order; assigning a new list triggers a redraw.
     */
    var dataList : List<DataPoint> = listOf()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Eight label regions around the centre, used only by regionOf and labelPosition; the values
     * only need to be distinct.
     */
    private val regionTop = 0
    private val regionTopRight = 1
    private val regionRight = 2
    private val regionBottomRight = 3
    private val regionBottom = 4
    private val regionBottomLeft = 5
    private val regionLeft = 6
    private val regionTopLeft = 7

    /**
     * Number of grid bands between centre and outer ring; values below 2 throw, and setting the
     * current value again skips the redraw.
     */
    var stepCount: Int = 5
        set(value) {
            if (value < 2) {
                throw IllegalArgumentException("Step count must greater than 2.")
            }
            if (field != value) {
                field = value
                invalidate()
            }
        }

    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.FILL
    }

    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.STROKE
        this.strokeWidth = context.dip(1).toFloat()
    }

    private val textPaint: TextPaint = TextPaint().apply {
        this.flags = TextPaint.ANTI_ALIAS_FLAG
        // Fully qualified so that Paint's own getTypeface() is not picked up inside apply
        this.typeface = ai.ling.luka.app.extension.getTypeface()
    }

    constructor(context: Context) : super(context)

    private val path: Path = Path()

    private val edgeNumber: Int
        get() = dataList.size

    /**
     * Takes 70% of half the smaller measured side, e.g. a 400 by 300 view gives 300 / 2 * 0.7 =
     * 105, so the outer ring stays inside the view with space around it.
     */
    private val radius: Float
        get() = min(measuredWidth, measuredHeight) / 2f * 0.7f

    /**
     * Recomputed from the measured size on each access, returning a new PointF every call.
     */
    private val viewCenter: PointF
        get() = PointF(measuredWidth / 2f, measuredHeight / 2f)

    /**
     * Clamps to 0..maxScore, then scales linearly; with radius 105, a score of 40 gives 42, 150
     * gives 105 and -5 gives 0.
     */
    private fun scoreToRadius(score: Int): Float {
        var scale = score
        if (score < 0) {
            scale = 0
        } else if (score > DataPoint.maxScore) {
            scale = DataPoint.maxScore
        }

        return radius * scale / DataPoint.maxScore
    }

    /**
     * Spokes are 2π / edgeNumber apart and offset by half a step; x uses sin and y uses cos, so
     * angle 0 would point straight down on screen. With five points the step is 72 degrees: index
     * 0 sits at 36 degrees (lower right), index 2 at 180 degrees (directly above the centre), and
     * indices run counterclockwise on screen.
     */
    private fun vertexAt(index: Int, r: Float): PointF {
        val angle = 2 * PI / this.edgeNumber

        return PointF(
                (r * sin(
                        (index * angle) + angle / 2
                ) + this.viewCenter.x).toFloat(),
                (r * cos(
                        (index * angle) + angle / 2
                ) + this.viewCenter.y).toFloat()
        )
    }

    /**
     * Builds one ring's vertices in index order, so vertex i lies on the same spoke as
     * dataList[i].
     */
    private fun ringVertices(edgeCount: Int, r: Float): List<PointF> {
        return mutableListOf<PointF>().apply {
            for (i in 0 until edgeCount) {
                this.add(vertexAt(i, r))
            }
        }
    }

    /**
     * Returns the baseline start for drawText. Top labels are centred two paddings above the
     * vertex, right-side labels start one padding to its right, bottom labels are centred one text
     * size plus padding below, and left-side labels end one padding to its left.
     */
    private fun labelPosition(text: String, pointF: PointF): PointF {
        val r = this.regionOf(pointF)

        val labelPoint = PointF()
        val textWidth = textPaint.measureText(text)
        // textSize stands in for the text height in the vertical offsets.
        val textHigh = textPaint.textSize
        val padding = context.dip(8).toFloat()

        if (r == regionTop) {
            labelPoint.x = pointF.x - textWidth / 2
            labelPoint.y = pointF.y - padding * 2
        } else if (r == regionTopRight || r == regionRight || r == regionBottomRight) {
            labelPoint.x = pointF.x + padding
            labelPoint.y = pointF.y + textHigh / 2
        } else if (r == regionBottom) {
            labelPoint.x = pointF.x - textWidth / 2
            labelPoint.y = pointF.y + textHigh + padding
        } else if (r == regionBottomLeft || r == regionLeft || r == regionTopLeft) {
            labelPoint.x = pointF.x - textWidth - padding
            labelPoint.y = pointF.y + padding
        }

        return labelPoint
    }

    /**
     * A point counts as bottom only when the two largest y values among the outer vertices are
     * exactly equal (a flat bottom side) and the point is at or below them. Reading index size - 2
     * needs at least two vertices.
     */
    private fun isOnBottomEdge(pointF: PointF): Boolean {
        val orderedVertices = this.ringVertices(this.edgeNumber, this.radius).sortedWith(
                AscendingYComparator()
        )

        if (
                (orderedVertices.last().y == orderedVertices[orderedVertices.size - 2].y)
                && pointF.y >= orderedVertices.last().y
        ) {
            return true
        }

        return false
    }

    /**
     * Mirror of isOnBottomEdge: the descending sort puts the two smallest y values last, so a flat
     * top side is detected the same way.
     */
    private fun isOnTopEdge(pointF: PointF): Boolean {
        val orderedVertices = this.ringVertices(this.edgeNumber, this.radius).sortedWith(
                DescendingYComparator()
        )

        if (
                (orderedVertices.last().y == orderedVertices[orderedVertices.size - 2].y)
                && pointF.y <= orderedVertices.last().y
        ) {
            return true
        }

        return false
    }

    /**
     * Flat top and bottom sides are checked first, so the labels for both vertices on such a side
     * are centred above or below them rather than pushed sideways.
     */
    private fun regionOf(pointF: PointF): Int {
        if (this.isOnTopEdge(pointF)) {
            return regionTop
        }

        if (this.isOnBottomEdge(pointF)) {
            return regionBottom
        }

        val top = this.viewCenter.y - this.radius
        val bottom = this.viewCenter.y + this.radius
        val left = this.viewCenter.x - this.radius
        val right = this.viewCenter.x + this.radius

        // Branches are tried in order against the outer ring's bounding square and the centre. A
        // point at or above the square's top is therefore regionTop before any quadrant test
        // applies.
        return when {
            pointF.y <= top ->
                    regionTop
            pointF.x > this.viewCenter.x && pointF.y < this.viewCenter.y ->
                    regionTopRight
            pointF.x >= right ->
                    regionRight
            pointF.x > this.viewCenter.x && pointF.y > this.viewCenter.y ->
                    regionBottomRight
            pointF.y >= bottom ->
                    regionBottom
            pointF.x < this.viewCenter.x && pointF.y > this.viewCenter.y ->
                    regionBottomLeft
            pointF.x <= left ->
                    regionLeft
            else ->
                    regionTopLeft
        }
    }

    /**
     * Paints back to front. Step numbers appear only with exactly five points, where vertex 2 is
     * the top spoke; the data polygon covers the grid and the labels come last.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        this.drawGrid(canvas)
        if (dataList.size == 5) {
            this.drawStepLabels(canvas)
        }
        this.drawDataPolygon(canvas)
        this.drawAxisLabels(canvas)
    }

    /**
     * The first vertex gets both moveTo and lineTo, adding only a zero-length segment. Fill is
     * drawn before stroke so the outline stays on top.
     */
    private fun drawRing(canvas: Canvas, r: Float) {
        this.path.reset()
        this.ringVertices(this.edgeNumber, r).forEachIndexed { index, f ->
            if (index == 0) {
                this.path.moveTo(f.x, f.y)
            }
            this.path.lineTo(f.x, f.y)
        }
        this.path.close()

        canvas.drawPath(this.path, this.fillPaint)
        canvas.drawPath(this.path, this.strokePaint)
    }

    /**
     * Rings go from the outermost (i = stepCount) inward so each smaller ring paints over the
     * previous one's middle, with the fill alternating on the parity of i; stepCount 5 and radius
     * 105 give rings at 105, 84, 63, 42, 21 and 0.
     */
    private fun drawGrid(canvas: Canvas) {
        // 背景画等间隔环
        (this.stepCount downTo 0).forEach { i ->
            if (i % 2 != 0) {
                this.fillPaint.color = ThemeColors.instance.toColorInt("#F7F7F7")
            } else {
                this.fillPaint.color = ThemeColors.instance.colorSecondary
            }

            if (i == this.stepCount) {
                this.strokePaint.color = ThemeColors.instance.toColorInt("#E0E0E0")
            } else {
                this.strokePaint.color = ThemeColors.instance.toColorInt("#E0E0E0")
            }

            this.drawRing(canvas, radius / stepCount * i)
        }

        // 背景画圆心点和最外环的轴线
        this.ringVertices(this.edgeNumber, radius).forEach { f ->
            this.fillPaint.color = ThemeColors.instance.toColorInt("#EEEEEE")
            // Dots and spokes both use fillPaint, which keeps this grey until drawDataPolygon
            // reassigns it.
            canvas.drawCircle(f.x, f.y, context.dip(1.5f).toFloat(), this.fillPaint)
            canvas.drawLine(
                    f.x,
                    f.y,
                    this.viewCenter.x,
                    this.viewCenter.y,
                    this.fillPaint
            )
        }
        // The centre dot is drawn after the spokes, so it covers the point where they meet.
        canvas.drawCircle(
                this.viewCenter.x,
                this.viewCenter.y,
                context.dip(1.5f).toFloat(),
                this.fillPaint
        )
    }

    /**
     * Colour and size are set on each call because drawStepLabels changes the same textPaint
     * earlier in onDraw. dataList[i] matches vertex i since both span edgeNumber items.
     */
    private fun drawAxisLabels(canvas: Canvas) {
        textPaint.color = ThemeColors.instance.toColorInt("#333333")
        textPaint.textSize = context.dip(12).toFloat()

        this.ringVertices(this.edgeNumber, this.radius).forEachIndexed { i, f ->
            val text = this.dataList[i].text
            val p = this.labelPosition(text, f)

            canvas.drawText(text, p.x, p.y, textPaint)
        }
    }

    /**
     * Labels each ring at vertex index 2, the top spoke for five points. Values use integer
     * division: stepCount 5 gives 20 * i (0 to 100), while stepCount 3 gives 33 * i, topping out
     * at 99.
     */
    private fun drawStepLabels(canvas: Canvas) {
        for (i in this.stepCount downTo 0) {
            this.ringVertices(this.edgeNumber, radius / stepCount * i).forEachIndexed { index, f ->
                if (index == 2) {
                    textPaint.color = ThemeColors.instance.toColorInt("#333333")
                    textPaint.textSize = context.sp(6).toFloat()

                    val stepLabel = "${(DataPoint.maxScore / this.stepCount * i)}"
                    // The zero label is drawn just above the centre; the others are drawn just
                    // below their ring vertex.
                    if (i == 0) {
                        canvas.drawText(
                                stepLabel,
                                f.x + context.dip(2),
                                f.y - context.dip(2),
                                textPaint
                        )
                    } else {
                        canvas.drawText(
                                stepLabel,
                                f.x + context.dip(2),
                                f.y + context.dip(2),
                                textPaint
                        )
                    }
                }
            }
        }
    }

    /**
     * Point i sits on spoke i at scoreToRadius(score), so the polygon follows the grid's vertex
     * order. Both colours are reassigned because the shared paints still hold drawGrid's values.
     */
    private fun drawDataPolygon(canvas: Canvas) {
        this.fillPaint.color = ThemeColors.instance.toColorInt("#F7F7F7").withAlpha(0.22f)
        this.strokePaint.color = ThemeColors.instance.toColorInt("#E0E0E0")

        this.path.reset()
        this.dataList.forEachIndexed {
            index, dataPoint -> run {
                val p = this.vertexAt(index, this.scoreToRadius(dataPoint.score))
                if (index == 0) {
                    this.path.moveTo(p.x, p.y)
                }
                this.path.lineTo(p.x, p.y)
            }
        }
        this.path.close()

        canvas.drawPath(this.path, this.fillPaint)
        canvas.drawPath(this.path, this.strokePaint)
    }

    /**
     * Sorts by screen y, topmost first, so the last two elements are the lowest vertices.
     */
    private class AscendingYComparator : Comparator<PointF> {
        override fun compare(o1: PointF, o2: PointF): Int {
            return o1.y.compareTo(o2.y)
        }
    }

    /**
     * Sorts with the largest y first, so the last two elements are the topmost vertices.
     */
    private class DescendingYComparator : Comparator<PointF> {
        override fun compare(o1: PointF, o2: PointF): Int {
            return o2.y.compareTo(o1.y)
        }
    }
}
