/*
 * Sets or builds gradient colours on GradientDrawable, either from colour strings faded through
 * colorWithAlpha or from ready ARGB ints.
 */
package ai.ling.luka.app.extension

import ai.ling.lib.skel.extension.colorWithAlpha
import android.graphics.drawable.GradientDrawable
import app.ui.theme.ThemeColors as ColorParser

fun GradientDrawable.setGradientColors(
    colors: List<String>,
    withAlpha: Float = 0.6f
) {
    // With fewer than two colours the drawable's existing colours stay as they are.
    if (colors.size < 2) {
        return
    }
    this.colors = colors.map {
        colorWithAlpha(ColorParser.parseColor(it), withAlpha)
    }.toIntArray()
}

fun createGradientDrawable(
    colors: List<Int>,
    radius: Float = 0f,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
): GradientDrawable {
    val drawable = GradientDrawable()
    drawable.colors = colors.toIntArray()
    drawable.orientation = orientation
    // The default radius of 0 gives square corners.
    drawable.cornerRadius = radius
    return drawable
}
