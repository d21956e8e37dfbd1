/*
 * Styles the right-hand text view in a RelativeLayout as a fixed 56 dp square aligned to the
 * parent's end and centered vertically, with dark 15 sp text. Its taps go through
 * ViewClickDelegate to AlbumRightTextClickHandler.
 */
package ai.ling.luka.app.page.fragment

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

internal class AlbumRightTextConfigurer(
    private val relativeLayout: _RelativeLayout,
    private val fragment: StoryAlbumContainerFragment
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // The WRAP_CONTENT values passed here are replaced by 56 dp straight away, so they never
        // take effect.
        view.layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            width = view.context.dip(56)
            height = view.context.dip(56)
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.CENTER_VERTICAL)
            // This keeps a 20 dp gap between the square and the parent's right edge.
            rightMargin = view.context.dip(20)
        }
        view.textColor = ThemeColors.toColorInt("#333333")
        view.textSize = 15f
        view.setOnClickListener(ViewClickDelegate(AlbumRightTextClickHandler(fragment)))
    }
}
