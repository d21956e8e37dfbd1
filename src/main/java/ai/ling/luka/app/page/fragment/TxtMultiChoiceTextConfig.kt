/*
 * Styles a label placed right of fragment.txtSelectButton, vertically centred, with dark grey 15sp
 * text and no margins or id of its own.
 */
package ai.ling.luka.app.page.fragment

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import android.widget.TextView

import app.ui.theme.ThemeColors

import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textColor
import org.jetbrains.anko._RelativeLayout

internal class TxtMultiChoiceTextConfig(
    private val relativeLayout: _RelativeLayout, private val fragment: BoundAlbumContainerFragment
) : Function1<TextView, Unit> {
    override fun invoke(text: TextView) {
        text.layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            // Anko's rightOf anchors by id, so txtSelectButton must already have one, or it
            // throws.
            rightOf(fragment.txtSelectButton)
            addRule(RelativeLayout.CENTER_VERTICAL)
        }
        text.textColor = ThemeColors.toColorInt("#333333")
        text.textSize = 15f
    }
}
