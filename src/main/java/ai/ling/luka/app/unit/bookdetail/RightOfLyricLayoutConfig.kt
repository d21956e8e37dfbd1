/*
 * Places a TextView in a RelativeLayout to the right of the fragment's lyric view, with a 22dp
 * gap.
 */
package ai.ling.luka.app.unit.bookdetail

import android.widget.RelativeLayout
import android.widget.TextView

import org.jetbrains.anko.dip
import org.jetbrains.anko.rightOf
import org.jetbrains.anko._RelativeLayout

/**
 * 布局参数配置
 */
class RightOfLyricLayoutConfig(
    private val textView: TextView,
    private val layout: _RelativeLayout,
    private val listener: BookDetailPageListener
) : (RelativeLayout.LayoutParams) -> Unit {

    override fun invoke(params: RelativeLayout.LayoutParams) {
        // The margin is converted from dp with the text view's context, so it scales with screen
        // density.
        params.leftMargin = textView.context.dip(22)
        params.rightOf(listener.fragment.lyricViewId)
    }
}
