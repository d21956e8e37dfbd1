/*
 * Sets the status bar's colour, dark overlay or light-icon mode through the window, either keeping
 * content below the bar or letting it extend underneath.
 */
package statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.view.WindowCompat

/**
 * 状态栏：颜色、透明（内容延伸到状态栏下）与高度
 */
object StatusBarHelper {

    /**
     * 状态栏高度（px），取系统的 status_bar_height
     */
    fun getStatusBarHeight(context: Context?): Int {
        // A null context or a missing system dimension gives 0.
        val resources = context?.resources ?: return 0
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /**
     * 设置状态栏颜色；alpha 为 0..255 的遮罩透明度，叠加在颜色上
     */
    fun setStatusBarColor(activity: Activity, color: Int, alpha: Int = 0) {
        // Fitting system windows keeps the content below the bar.
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)
        activity.window.statusBarColor = blend(color, alpha)
    }

    fun setColor(activity: Activity, color: Int, alpha: Int = 0) = setStatusBarColor(activity, color, alpha)

    /**
     * 状态栏透明，内容延伸到状态栏下方；view 为需要避开状态栏的视图，其顶部加上状态栏高度
     */
    fun setTranslucent(activity: Activity, alpha: Int = 0, view: View? = null) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.argb(alpha, 0, 0, 0)
        // Adds the bar height to the view's existing top padding, so the view's content starts
        // below the bar.
        view?.let { it.setPadding(it.paddingLeft, it.paddingTop + getStatusBarHeight(activity), it.paddingRight, it.paddingBottom) }
    }

    /**
     * 透明状态栏，页面自行为状态栏留出位置
     */
    fun applyPadding(activity: Activity, alpha: Int) = setTranslucent(activity, alpha)

    /**
     * 浅色状态栏（深色图标），颜色为 color
     */
    fun setLightStatusBar(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
        // Light appearance makes the bar's icons dark.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }

    /**
     * Darkens color by alpha. For example, alpha 51 gives a ratio of 0.8, so red 200 becomes 160,
     * and the result is opaque. Alpha 0 returns color unchanged.
     */
    private fun blend(color: Int, alpha: Int): Int {
        if (alpha == 0) return color
        val ratio = 1 - alpha / 255f
        return Color.argb(
            255,
            (Color.red(color) * ratio).toInt(),
            (Color.green(color) * ratio).toInt(),
            (Color.blue(color) * ratio).toInt()
        )
    }
}
