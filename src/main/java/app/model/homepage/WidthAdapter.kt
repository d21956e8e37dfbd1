/*
 * Scales widths given against a 375-wide design to the screen width that DisplayUtils reports.
 */
package app.model.homepage

import android.content.Context
import ai.ling.skel.utils.DisplayUtils

object WidthAdapter {
    private val DESIGN_WIDTH = 375

    fun toScreenWidth(context: Context, viewWidth: Float): Int {
        val screenWidth: Int = DisplayUtils.getScreenWidth(context)

        // For example, 187.5 on a 1080-wide screen gives 0.5 × 1080 = 540, and toInt drops any
        // fraction.
        return (viewWidth / DESIGN_WIDTH * screenWidth).toInt()
    }

    fun scaleByRate(context: Context, viewWidth: Float, rate: Float): Int {
        // Truncates twice; a rate of 0 gives Infinity, which toInt turns into Int.MAX_VALUE.
        return (toScreenWidth(context, viewWidth) / rate).toInt()
    }
}
