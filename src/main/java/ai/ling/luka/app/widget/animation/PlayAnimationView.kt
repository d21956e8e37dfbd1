package ai.ling.luka.app.widget.animation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView

/**
 * A play button that shows its state: a static icon at END, the icon turning while LOADING, and
 * while PLAYING the lottie animation named by setLottieAnimName (or a pulsing icon without one).
 */
class PlayAnimationView(ctx: Context) : FrameLayout(ctx) {

    enum class PlayStatus { LOADING, PLAYING, END }

    private val image = ImageView(ctx)
    private val lottie = LottieAnimationView(ctx)
    private var animator: ObjectAnimator? = null
    private var lottieAnimName = ""
    private var animationDisabled = false

    @set:JvmName("assignPlayStatus")
    var playStatus: PlayStatus = PlayStatus.END
        set(value) {
            field = value
            refresh()
        }

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(lottie, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        lottie.visibility = View.GONE
        lottie.repeatCount = ValueAnimator.INFINITE
        // A missing or broken animation file leaves the static icon in place.
        lottie.setFailureListener { lottieAnimName = ""; refresh() }
    }

    fun setPlayStatus(status: PlayStatus) {
        playStatus = status
    }

    fun setAnimating(animating: Boolean = true) {
        playStatus = if (animating) PlayStatus.PLAYING else PlayStatus.END
    }

    fun setAnimationDisabled(disabled: Boolean) {
        animationDisabled = disabled
        refresh()
    }

    fun setLottieAnimName(name: String) {
        lottieAnimName = name
        if (name.isNotBlank()) lottie.setAnimation(name)
        refresh()
    }

    fun setImageDrawable(drawable: Drawable?) = image.setImageDrawable(drawable)

    fun setImageResource(resId: Int) = image.setImageResource(resId)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        image.isEnabled = enabled
    }

    private fun refresh() {
        animator?.cancel()
        animator = null
        image.rotation = 0f
        image.alpha = 1f
        lottie.cancelAnimation()
        lottie.visibility = View.GONE
        image.visibility = View.VISIBLE
        if (animationDisabled) return

        when (playStatus) {
            PlayStatus.LOADING -> animator = ObjectAnimator.ofFloat(image, View.ROTATION, 0f, 360f).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                start()
            }
            PlayStatus.PLAYING -> if (lottieAnimName.isNotBlank()) {
                image.visibility = View.GONE
                lottie.visibility = View.VISIBLE
                lottie.playAnimation()
            } else {
                animator = ObjectAnimator.ofFloat(image, View.ALPHA, 1f, 0.4f).apply {
                    duration = 600
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                    start()
                }
            }
            PlayStatus.END -> Unit
        }
    }
}
