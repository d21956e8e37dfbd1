package ai.ling.skel.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * A RelativeLayout whose background and children are cut to a rectangle with rounded corners.
 */
open class RoundedCornerRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private val clip = Path()
    private val bounds = RectF()
    private var radius = 0f

    init {
        setWillNotDraw(false)
    }

    fun setRoundedRadius(radius: Int) {
        this.radius = radius.toFloat()
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        if (radius <= 0f) {
            super.draw(canvas)
            return
        }
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.reset()
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        val saved = canvas.save()
        canvas.clipPath(clip)
        super.draw(canvas)
        canvas.restoreToCount(saved)
    }
}
