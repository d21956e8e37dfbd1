package ai.ling.luka.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View

/**
 * 竖向的音量条：圆角底板上从下往上填充当前音量，上下拖动即调节音量
 */
class VolumeAdjustView(context: Context) : View(context) {

    private var cornerRadius = 0f
    private var currentVolume = 0f
    private var maxVolume = 100f
    private var onVolumeChanged: (Float) -> Unit = {}
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setCornerRadius(radius: Int) {
        cornerRadius = radius.toFloat()
        invalidate()
    }

    fun setOnVolumeChanged(listener: (Float) -> Unit) {
        onVolumeChanged = listener
    }

    fun setCurrentVolume(volume: Float) {
        currentVolume = volume.coerceIn(0f, maxVolume)
        invalidate()
    }

    fun setMaxVolume(volume: Float) {
        maxVolume = volume
        currentVolume = currentVolume.coerceIn(0f, maxVolume)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
        canvas.save()
        canvas.clipPath(Path().apply { addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW) })
        paint.color = Color.parseColor("#EFEFEF")
        canvas.drawRect(bounds, paint)
        val fraction = if (maxVolume > 0) currentVolume / maxVolume else 0f
        paint.color = Color.parseColor("#2F80ED")
        canvas.drawRect(0f, height * (1 - fraction), width.toFloat(), height.toFloat(), paint)
        canvas.restore()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (height <= 0) return false
        val volume = ((1 - event.y / height) * maxVolume).coerceIn(0f, maxVolume).toInt().toFloat()
        if (volume != currentVolume) {
            currentVolume = volume
            invalidate()
            onVolumeChanged(volume)
        }
        return true
    }
}
