/*
 * Draws an image and tints its lower part with progressColor to show progress from 0 to 100.
 * setProgress stores the value and invalidates only on a change. onDraw then fills a rectangle
 * from the bottom upward, with its height taken from computeFillHeight.
 */
package ai.ling.luka.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.View
import android.widget.ImageView

class ProgressImageView(context: Context) : ImageView(context) {
    private var progress = 0
    private val max = 100

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var progressColor = Color.parseColor("#FDB60D")

    var progressRect = Rect()

    init {
        paint.color = progressColor
        // The software layer lets the SRC_IN rectangle blend with the image pixels drawn just
        // before it, so only the opaque parts of the image are tinted.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    fun setProgress(progress: Int) {
        if (this.progress == progress) return

        this.progress = progress
        invalidate()
    }

    fun getProgress() = progress

    val porterDuffMode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A value of 0 or 100, or anything outside 1..99, draws the plain image with no overlay.
        if (progress in 1..(max - 1)) {
            paint.xfermode = porterDuffMode
            // The color is read again on each draw, so a new progressColor shows at the next
            // redraw.
            paint.color = progressColor
            progressRect.set(
                    0,
                    measuredHeight - computeFillHeight(),
                    measuredWidth,
                    measuredHeight
            )
            canvas.drawRect(progressRect, paint)
            paint.xfermode = null
        }
    }

    private fun computeFillHeight(): Int {
        // The multiplication happens first. A height of 250 at progress 50 gives 250*50/100 = 125 px,
        // and heights under 100 px still get a partial fill.
        return measuredHeight * progress / max
    }
}
