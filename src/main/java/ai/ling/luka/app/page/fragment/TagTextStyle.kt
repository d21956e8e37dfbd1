package ai.ling.luka.app.page.fragment

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding

/**
 * Styles a TextView as a tag chip with 14sp secondary-colored text, padding and the supplied
 * GradientDrawable as background. Tapping the chip plays every story in the fragment's list.
 */
internal class TagTextStyle(
    private val drawable: GradientDrawable,
    private val fragment: ListenSpecialFragment
) : (TextView) -> Unit {
    override fun invoke(text: TextView) {
        with(text) {
            gravity = Gravity.START
            textSize = 14f
            textColor = ThemeColors.colorSecondary
            // dip converts to pixels for the screen density, so the padding is 12dp by 6dp, for
            // example 24 by 12 px at density 2.
            horizontalPadding = dip(12)
            verticalPadding = dip(6)
            // The given drawable instance is set directly. Views that share it also share its
            // state, so a change to its color or shape shows on all of them.
            backgroundDrawable = drawable

            // Taps reach PlayAllItemsAction through ViewClickRelay, so with an empty story list
            // the tap does nothing.
            setOnClickListener(ViewClickRelay(PlayAllItemsAction(fragment)))
        }
    }
}
