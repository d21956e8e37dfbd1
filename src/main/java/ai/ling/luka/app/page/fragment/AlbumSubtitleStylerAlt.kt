/*
 * Styles a subtitle text view inside a vertical LinearLayout: centered horizontally, 5 dp below
 * the previous child, with 12 sp text and a color list from StateDrawableFactory.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.extension.StateDrawableFactory
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip

internal class AlbumSubtitleStylerAlt(private val verticalLayout: _LinearLayout) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        view.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            topMargin = view.context.dip(5)
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // Disabling the view makes the color list resolve against the disabled state and stops
        // click listeners from firing.
        view.isEnabled = false
        view.textSize = 12f
        view.setTextColor(StateDrawableFactory.createTextColorList(view.context))
    }
}
