/*
 * Shows a centered 48 by 34 dp Lottie animation as a tab icon. The constructor plays the default
 * animation with 10 repeats. Each attach to a window reloads the current path, loops it without
 * end and plays it after 200 ms, and stopAnimation cancels it.
 */
package ai.ling.luka.app.view

import android.content.Context
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import org.jetbrains.anko.dip

/**
 * the tab view.
 */
class MainTabView(val ctx: Context) : RelativeLayout(ctx) {
  private var animationPath = "lottie/home_tab_fire.json"
  /**
   * This is declared above init, so its null initializer runs first and does not overwrite the
   * view that init assigns.
   */
  private var animationView: LottieAnimationView? = null

  private fun playAnimationView(view: LottieAnimationView) {
    view.playAnimation()
  }

  fun loadAnimation(path: String) {
    val view = animationView
    animationPath = path
    if (view != null) {
      view.cancelAnimation()
      view.setAnimation(animationPath)
      view.loop(true)
      postDelayed({ playAnimationView(view) }, 200)
    }
  }

  fun stopAnimation() {
    animationView?.cancelAnimation()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    loadAnimation(animationPath)
  }

  init {
    val lav = LottieAnimationView(ctx)
    animationView = lav

    lav.layoutParams = RelativeLayout.LayoutParams(lav.context.dip(48), lav.context.dip(34)).apply {
      addRule(CENTER_IN_PARENT)
    }

    lav.setAnimation(animationPath)
    lav.repeatCount = 10
    lav.playAnimation()
    addView(lav)
  }
}
