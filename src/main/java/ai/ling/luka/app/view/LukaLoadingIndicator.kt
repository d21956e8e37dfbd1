/*
 * The animators and draw share the scales array: each animator writes its own dot's scale, and
 * draw reads all three.
 */
package ai.ling.luka.app.view

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import com.wang.avi.Indicator

/**
 * 加载动画：三个圆点依次放大缩小
 */
class LukaLoadingIndicator : Indicator() {

    private val scales = floatArrayOf(1f, 1f, 1f)

    override fun draw(canvas: Canvas, paint: Paint) {
        // Each dot gets a sixth of the width around its centre; width 120 and height 40 give
        // radius min(20, 20) × 0.8 = 16 and centres at 20, 60 and 100.
        val radius = minOf(width / 6f, height / 2f) * 0.8f
        for (i in 0..2) {
            canvas.drawCircle(width / 6f * (i * 2 + 1), height / 2f, radius * scales[i], paint)
        }
    }

    override fun onCreateAnimators(): ArrayList<ValueAnimator> = ArrayList((0..2).map { i ->
        ValueAnimator.ofFloat(1f, 0.3f, 1f).apply {
            duration = 750
            repeatCount = ValueAnimator.INFINITE
            startDelay = i * 120L
            addUpdateListener { scales[i] = it.animatedValue as Float }
        }
    })
}
