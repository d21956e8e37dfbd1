/*
 * Fills the two bottom corners that lie outside the view's inscribed oval, in the theme's
 * secondary colour, so the area above the corners shows a downward curve.
 */
package ai.ling.luka.app.page.layout

import app.ui.theme.ThemeColors

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View

class FakeArcView(ctx: Context) : View(ctx) {
    private val fillPaint = Paint().apply {
        isAntiAlias = true
        color = ThemeColors.instance.colorSecondary
        style = Paint.Style.FILL
    }
    private val path = Path()

    override fun onDraw(c: Canvas) {
        super.onDraw(c)

        c?.apply {
            path.apply {
                // The path is reused and reset on each draw, so it always follows the current
                // width and height.
                reset()
                moveTo(0f, 0f)
                lineTo(0f, height.toFloat())
                lineTo(width.toFloat(), height.toFloat())
                lineTo(width.toFloat(), 0f)
                // arcTo first draws a line to (width, height/2), then sweeps clockwise through the
                // bottom centre to (0, height/2).
                arcTo(RectF(0f, 0f, width.toFloat(), height.toFloat()), 0f, 180f)
            }
            drawPath(path, fillPaint)
        }
    }
}
