/*
 * Converts dp to pixels and reads screen width and height from display metrics. Every alias
 * function and the Context.dp extension delegate to dp2px, getScreenWidth or getScreenHeight.
 */
package ai.ling.skel.utils

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * 屏幕尺寸与 dp/px 换算
 * context 为 null 时按系统的显示参数计算
 */
object DisplayUtils {

    private fun metrics(context: Context?): DisplayMetrics =
        (context?.resources ?: Resources.getSystem()).displayMetrics

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = (dp * metrics(context).density + 0.5f).toInt()

    @JvmStatic fun dpToPx(context: Context?, dp: Float) = dp2px(context, dp)
    @JvmStatic fun dip2px(context: Context?, dp: Float) = dp2px(context, dp)
    @JvmStatic fun dipToPx(context: Context?, dp: Float) = dp2px(context, dp)
    @JvmStatic fun dp(context: Context?, dp: Float) = dp2px(context, dp)

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = metrics(context).widthPixels

    @JvmStatic fun screenWidth(context: Context?) = getScreenWidth(context)
    @JvmStatic fun getScreenExactWidth(context: Context?) = getScreenWidth(context)

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = metrics(context).heightPixels

    @JvmStatic fun displayHeight(context: Context?) = getScreenHeight(context)
}

fun Context.dp(value: Float): Int = DisplayUtils.dp2px(this, value)
