/*
 * Reads the display size once, when this file loads, from the application instance, and resolves
 * string resources through it.
 */
package app.common

import ai.ling.skel.App
import androidx.annotation.StringRes

/*
 * 屏幕大小适配工具
 */
val app: App = App.instance
private val widthPixels = app.resources.displayMetrics.widthPixels
private val heightPixels = app.resources.displayMetrics.heightPixels

private const val basePadding = 15

private val defaultHeight = (480 + basePadding).toFloat()
/**
 * The shorter screen side; for example, 1080×1920 gives 1080.
 */
private val minDimension: Int = widthPixels.coerceAtMost(heightPixels)

fun appString(@StringRes resId: Int) = app.resources.getString(resId)
