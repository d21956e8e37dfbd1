/*
 * Runs as a function on a TextView inside the row's relative layout and reads the play button's
 * and right-hand area's ids at call time, so both views need their ids assigned before it runs.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.TextSizes
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko._RelativeLayout

// Places the album name between the play button and the right-hand area and styles it.
internal class AlbumNameInit(
    private val layout: _RelativeLayout,
    private val storyItemView: StoryItemView) : (TextView) -> Unit {

    override fun invoke(textView: TextView) {
        with(layout) {
            // lparams is called in the layout's scope so it builds RelativeLayout params; the 14dp
            // margins on both sides keep the text apart from each neighbour.
            textView.lparams {
                centerVertically()
                rightOf(storyItemView.playButton.id)
                leftOf(storyItemView.llRightArea.id)
                rightMargin = textView.dip(14)
                leftMargin = textView.dip(14)
            }
        }
        textView.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        textView.textSize = TextSizes.mainContentSize()
        textView.textColor = ResourceManager.color(AppColor.MAIN_CONTENT)
        // Single line plus END ellipsize means a name too long for the space between the
        // neighbours is cut with a trailing ellipsis instead of wrapping.
        textView.singleLine = true
        textView.ellipsize = TextUtils.TruncateAt.END
    }
}
