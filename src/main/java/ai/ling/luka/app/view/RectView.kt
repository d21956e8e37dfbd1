/*
 * Holds its own copy of the corner list and draws it through the companion routine, which
 * RectImageView also calls with corners mapped to view coordinates.
 */
package ai.ling.luka.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * 在取景画面上画出识别到的四边形（四个角点，按 x0,y0 … x3,y3 排列）
 */
class RectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var points = IntArray(0)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#2F80ED")
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    fun setPoints(points: IntArray) {
        // Because of the copy, later changes to the caller's array do not show until setPoints is
        // called again.
        this.points = points.copyOf()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        drawQuad(canvas, points, paint)
    }

    companion object {
        /** 画四边形与它的四个角点；点数不是 8 时什么也不画 */
        fun drawQuad(canvas: Canvas, p: IntArray, paint: Paint) {
            if (p.size != 8) return
            val path = Path().apply {
                moveTo(p[0].toFloat(), p[1].toFloat())
                for (i in 1..3) lineTo(p[i * 2].toFloat(), p[i * 2 + 1].toFloat())
                close()
            }
            canvas.drawPath(path, paint)
            // The paint's style is restored afterwards because callers reuse the same paint for
            // the outline.
            val style = paint.style
            paint.style = Paint.Style.FILL
            // The dots have a radius of four stroke widths, so a 2 px stroke gives 8 px.
            for (i in 0..3) canvas.drawCircle(p[i * 2].toFloat(), p[i * 2 + 1].toFloat(), paint.strokeWidth * 4, paint)
            paint.style = style
        }
    }
}
