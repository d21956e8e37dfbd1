/*
 * Styles the clickable label to the right of fragment.imgAction: vertically centred, dark grey
 * 15sp text, a generated id, and a click that turns the fragment's select mode on through
 * ImgMultiChoiceClick.
 */
package ai.ling.luka.app.page.fragment

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import android.widget.TextView

import app.ui.theme.ThemeColors

import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textColor
import org.jetbrains.anko._RelativeLayout

internal class ImgMultiChoiceTextConfig(
    private val relativeLayout: _RelativeLayout, private val fragment: BoundAlbumContainerFragment
) : Function1<TextView, Unit> {
    override fun invoke(text: TextView) {
        text.layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            // Anko's rightOf anchors by id, so imgAction must already carry an id when this runs.
            rightOf(fragment.imgAction)
            addRule(RelativeLayout.CENTER_VERTICAL)
            horizontalMargin = text.dip(4)
        }
        text.id = View.generateViewId()
        text.textColor = ThemeColors.toColorInt("#333333")
        text.textSize = 15f
        text.setOnClickListener(ImgMultiChoiceClick(fragment))
    }
}
