/*
 * Draws a circular progress indicator with three parts: a light grey full-circle track, a coloured
 * arc starting at 12 o'clock that sweeps clockwise in proportion to progress, and a small rounded
 * square in the centre. All geometry is taken from the current width and height on each draw.
 * setProgress stores the new value and asks for a redraw only when it changes, and the value is
 * clamped to 0..100 only when the sweep is computed.
 */
package ai.ling.luka.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import kotlin.math.min
import org.jetbrains.anko.dip
import app.ui.theme.ThemeColors

/**
 * 圆弧进度条
 */
class ArcProgressView(context: Context) : View(context) {

    private val fullSweep = 360f
    private var progress = 0
    private var minProgress = 0
    private val maxProgress = 100
    private var startColor: Int = ThemeColors.instance.toColorInt("#5AA0FF")
    private var arcColor: Int = ThemeColors.instance.toColorInt("#2F80ED")

    /**
     * A single Paint is shared by both drawing steps, and each step sets the style and colour it
     * needs before drawing.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
        }
    }

    override fun onDraw(canvas: Canvas) {
        drawProgressArc(canvas)

        drawCenterDot(canvas)
    }

    private fun drawProgressArc(canvas: Canvas) {
        val strokeWidth = dip(2).toFloat()
        // Subtracting half the stroke keeps the stroke inside the view. In a 100x80 view with a
        // 4px stroke, squareWidth is 40 and the radius is 38, so the outer edge lands at 40.
        val radius = squareWidth - strokeWidth / 2

        // 绘制背景弧形
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = ThemeColors.instance.toColorInt("#F7F7F7")
        canvas.drawCircle(center.x, center.y, radius, paint)

        // 绘制进度弧形
        paint.strokeWidth = dip(2).toFloat()
        paint.color = arcColor
        canvas.drawArc(RectF(center.x - radius, center.y - radius,
                             center.x + radius, center.y + radius),
                       -90f, sweepAngle(progress),
                       false, paint)
    }

    private fun drawCenterDot(canvas: Canvas) {
        paint.color = ThemeColors.instance.colorSecondary
        paint.style = Paint.Style.FILL

        // The result is an 8dp square whose corners are rounded with a 2dp radius.
        val radius = dip(4)
        val rect = RectF(center.x - radius, center.y - radius,
                         center.x  + radius, center.y + radius)
        canvas.drawRoundRect(rect, dip(2).toFloat(), dip(2).toFloat(), paint)
    }

    private fun sweepAngle(progress: Int): Float {
        val clampedProgress = when {
            progress < minProgress -> minProgress
            progress > maxProgress -> maxProgress
            else -> progress
        }
        // For example, progress 25 gives 25 * 360 / 100 = 90°, and 150 is clamped to 100, giving a
        // full 360°.
        return clampedProgress * fullSweep / maxProgress
    }

    private val center: PointF
        get() = PointF(width / 2f, height / 2f)

    private val squareWidth: Float
        get() = min(width, height) / 2f

    fun getProgress(): Int {
        return progress
    }

    fun setProgress(progress: Int) {
        // Values outside 0..100 are stored as given. Equal values skip invalidate, so no redraw
        // happens.
        if (progress != this.progress) {
            this.progress = progress

            invalidate()
        }
    }

}
