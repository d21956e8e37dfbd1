/*
 * Lays out the play button as a 43dp square to the right of the row's left area, vertically
 * centred, with a 19dp left margin.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.view.StoryPlayButton
import android.widget.RelativeLayout
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.rightOf
import org.jetbrains.anko._RelativeLayout

internal class PlayButtonLayoutInit(
    private val button: StoryPlayButton,
    private val layout: _RelativeLayout,
    private val storyItemView: StoryItemView) : (RelativeLayout.LayoutParams) -> Unit {

    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = button.dip(43)
        params.height = button.dip(43)
        // rlLeftArea's id is read when these params are applied, so that view must already have
        // its id.
        params.rightOf(storyItemView.rlLeftArea.id)
        params.centerVertically()
        params.leftMargin = button.dip(19)
    }
}
