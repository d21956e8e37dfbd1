/*
 * Turns a TextView into a rounded, bold, centered button that opens FamilyManageActivity with
 * manageDeviceKey set to true when tapped. It keeps the Context passed to its constructor and uses
 * it to start the activity. The corner radius is converted with the view's own context instead.
 * Each call to invoke sets a new background and click listener on the view.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.page.activity.FamilyManageActivity
import app.ui.theme.ColorPalette
import app.ui.theme.ThemeColors
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.onClick
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

internal class GradientButtonStyle(
        private val hostContext: Context,
): (TextView) -> Unit {
    override fun invoke(text: TextView) = with(text) {

        // Left-to-right two-stop gradient fill. dip turns 17dp into pixels, for example 34px on a
        // screen with density 2.0.
        backgroundDrawable = GradientDrawable().also {
            it.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            val colorStart = ThemeColors.instance.toColorInt("#5AA0FF")
            val colorEnd = ThemeColors.instance.toColorInt("#5AA0FF")

            it.setColors(
                    intArrayOf(
                            colorStart,colorEnd
                    )
            )
            it.cornerRadius = context.dip(17).toFloat()
        }

        onClick {
            val intent = AnkoInternals.createIntent(hostContext, FamilyManageActivity::class.java,
                    arrayOf(FamilyManageActivity.manageDeviceKey to true))
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context, such as the application context. Without it the launch throws an exception.
            if (hostContext !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            hostContext.startActivity(intent)
        }

        gravity = Gravity.CENTER

        singleLine = true

        textColor = ColorPalette.instance.getColorGray()
        textSize = 15f

        // Draws synthetic bold strokes whatever the weight of the font.
        paint.isFakeBoldText = true
    }
}
