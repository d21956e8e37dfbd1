/*
 * frame uses the preview's size, or this view's own size while the preview has none, and centres
 * the square in this view. Animation comes from onDraw rescheduling a redraw of the frame area
 * every 30 ms and advancing lineOffset each time. It runs only while a line drawable exists or
 * showLaser is on.
 */
package ai.ling.luka.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * 扫描取景框：框外蒙一层遮罩，框内一条扫描线上下移动；框取预览画面中间 70% 宽的正方形
 */
class ViewfinderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var maskColor: Int = Color.parseColor("#60000000")
    var laserColor: Int = Color.parseColor("#2F80ED")
    var showLaser: Boolean = false

    /**
     * A line of text under the frame (what to scan)
     */
    var hintText: String = ""
        set(value) {
            field = value
            invalidate()
        }

    private var preview: View? = null
    private var scannerLine: Drawable? = null
    /**
     * The line's distance from the frame top, wrapped to the frame height.
     */
    private var lineOffset = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setScannerLineRes(resId: Int) {
        scannerLine = ContextCompat.getDrawable(context, resId)
        invalidate()
    }

    fun setCameraPreview(view: View) {
        preview = view
        invalidate()
    }

    private fun frame(): Rect {
        val w = preview?.width?.takeIf { it > 0 } ?: width
        val h = preview?.height?.takeIf { it > 0 } ?: height
        // A 1080×1920 preview gives a 756 px square.
        val size = (minOf(w, h) * 0.7f).toInt()
        val left = (width - size) / 2
        val top = (height - size) / 2
        return Rect(left, top, left + size, top + size)
    }

    override fun onDraw(canvas: Canvas) {
        val frame = frame()
        paint.color = maskColor
        // Four bands cover the areas above, left of, right of and below the frame, leaving the
        // frame clear.
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), paint)
        canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), frame.bottom.toFloat(), paint)
        canvas.drawRect(frame.right.toFloat(), frame.top.toFloat(), width.toFloat(), frame.bottom.toFloat(), paint)
        canvas.drawRect(0f, frame.bottom.toFloat(), width.toFloat(), height.toFloat(), paint)
        if (hintText.isNotEmpty()) {
            paint.color = Color.WHITE
            paint.textSize = 14 * resources.displayMetrics.scaledDensity
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(hintText, width / 2f, frame.bottom + paint.textSize * 2, paint)
        }
        if (frame.height() <= 0) return
        // Each redraw moves the line by a sixtieth of the frame height plus one pixel: 756/60 + 1
        // = 13 px, so it loops in about 59 redraws.
        lineOffset = (lineOffset + frame.height() / 60 + 1) % frame.height()
        val y = frame.top + lineOffset
        val line = scannerLine
        if (line != null) {
            // A drawable without an intrinsic height is drawn 4 px tall.
            line.setBounds(frame.left, y, frame.right, y + (line.intrinsicHeight.takeIf { it > 0 } ?: 4))
            line.draw(canvas)
        } else if (showLaser) {
            paint.color = laserColor
            canvas.drawRect(frame.left.toFloat(), y.toFloat(), frame.right.toFloat(), y + 2 * resources.displayMetrics.density, paint)
        } else {
            // With neither a line nor a laser, no redraw is scheduled, so the view repaints only
            // when asked.
            return
        }
        postInvalidateDelayed(30L, frame.left, frame.top, frame.right, frame.bottom)
    }
}
