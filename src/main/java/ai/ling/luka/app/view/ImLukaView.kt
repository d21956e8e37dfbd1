/*
 * Wraps one animation view that either shows a still image or loops an animation loaded from a
 * path.
 */
package ai.ling.luka.app.view

import android.content.Context
import android.widget.FrameLayout
import ai.ling.luka.app.ResourceManager.LukaAnimationView

/**
 * 聊天里卢卡的表情：一张图，或资源插件里的一段 Lottie 动画（循环播放）
 */
class ImLukaView(context: Context) : FrameLayout(context) {

    private val animationView = LukaAnimationView(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setImage(resId: Int) {
        // Cancels first so that no earlier looping animation keeps running behind the still image.
        animationView.cancelAnimation()
        animationView.setImageResource(resId)
    }

    /** 空路径时不播放动画 */
    fun setAnimationPath(jsonPath: String) {
        if (jsonPath.isBlank()) {
            animationView.cancelAnimation()
            return
        }
        animationView.setAnimation(jsonPath)
        animationView.repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
        animationView.playAnimation()
    }
}
