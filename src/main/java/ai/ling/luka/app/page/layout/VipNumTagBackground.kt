/*
 * Builds the rounded, horizontal gradient background used behind the VIP count tags.
 */
package ai.ling.luka.app.page.layout

import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.drawable.GradientDrawable
import org.jetbrains.anko.dip

internal class VipNumTagBackground(private val context: Context) :
    () -> GradientDrawable {
    override fun invoke(): GradientDrawable {
        // A new drawable is built on each call, so callers that want one shared instance have to
        // cache it.
        return GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            colors = intArrayOf(
                ThemeColors.toColorInt(
                    ""
                ),
                ThemeColors.toColorInt(
                    ""
                )
            )
            // 8 dp is converted to pixels for the current screen density before it becomes the
            // corner radius.
            cornerRadius = context.dip(8).toFloat()
        }
    }
}
