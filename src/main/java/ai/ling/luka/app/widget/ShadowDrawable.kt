package ai.ling.luka.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.widget.FrameLayout
import kotlin.math.cos
import kotlin.math.sin

/**
 * 给内容画一圈阴影的容器：阴影沿 shadowAngle 方向偏移 shadowDistance，模糊半径 shadowRadius
 */
class ShadowDrawable(context: Context) : FrameLayout(context) {

    var shadowAngle = 0f
    var shadowDistance = 0f
    var shadowRadius = 0
        set(value) {
            field = value
            invalidate()
        }

    private var isShadowed = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#33000000") }

    init {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setIsShadowed(shadowed: Boolean) {
        isShadowed = shadowed
        invalidate()
    }

    fun setShadowColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val child = getChildAt(0)
        if (isShadowed && child != null && shadowRadius > 0) {
            val radians = Math.toRadians(shadowAngle.toDouble())
            paint.setShadowLayer(shadowRadius.toFloat(), (shadowDistance * cos(radians)).toFloat(), (shadowDistance * sin(radians)).toFloat(), paint.color)
            canvas.drawRoundRect(RectF(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat()),
                child.height / 2f, child.height / 2f, paint)
        }
        super.onDraw(canvas)
    }
}
