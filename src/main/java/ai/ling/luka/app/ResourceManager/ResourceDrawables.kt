package ai.ling.luka.app.ResourceManager

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import org.jetbrains.anko.dip

/**
 * Drawables in the theme colours the plugin gives
 */
object ResourceDrawables {

    private fun dip(value: Int) = ResourceManager.context.dip(value)

    private fun rounded(color: Int, radius: Int, strokeColor: Int? = null): GradientDrawable =
        GradientDrawable().apply {
            setColor(color)
            cornerRadius = dip(radius).toFloat()
            strokeColor?.let { setStroke(dip(1), it) }
        }

    private fun states(checkedOrEnabled: Int, on: Drawable, off: Drawable) = StateListDrawable().apply {
        addState(intArrayOf(checkedOrEnabled), on)
        addState(intArrayOf(), off)
    }

    /**
     * Voice tag: outlined in the theme colour
     */
    fun tagBackground(): Drawable = rounded(Color.TRANSPARENT, 4, ResourceManager.color(AppColor.MAIN_THEME))

    /**
     * Selection mark of a list item: filled theme circle when checked, grey ring otherwise
     */
    fun checkerDrawable(): Drawable = states(
        android.R.attr.state_checked,
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ResourceManager.color(AppColor.MAIN_THEME))
        },
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.TRANSPARENT)
            setStroke(dip(1), ResourceManager.color(AppColor.MAIN_CONTENT_GRAY))
        }
    )

    fun checkBoxSelector(): Drawable = checkerDrawable()

    object Backgrounds {

        /**
         * Full-width action button: theme colour, grey when disabled
         */
        fun buttonBackground(): Drawable = states(
            android.R.attr.state_enabled,
            rounded(ResourceManager.color(AppColor.MAIN_THEME), 22),
            rounded(ResourceManager.color(AppColor.MAIN_CONTENT_GRAY), 22)
        )

        fun button(): Drawable = buttonBackground()

        /**
         * Switch track: theme colour when on, separator grey when off
         */
        fun switchBackDrawable(): Drawable = states(
            android.R.attr.state_checked,
            rounded(ResourceManager.color(AppColor.MAIN_THEME), 14),
            rounded(ResourceManager.color(AppColor.SEPARATE_LINE), 14)
        )

        fun background(): Drawable = rounded(ResourceManager.color(AppColor.SIMILAR_WHITE), 0)
    }
}
