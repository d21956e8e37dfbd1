package ai.ling.luka.app.widget

import android.content.Context
import android.widget.TextView

/**
 * A TextView that shows as many whole lines as its height holds and ends the last one with its
 * ellipsis, so a text in a space of any height is cut cleanly.
 */
class MultilineTextView(ctx: Context) : TextView(ctx) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val lines = (h - paddingTop - paddingBottom) / maxOf(1, lineHeight)
        if (lines > 0 && lines != maxLines) post { maxLines = lines }
    }
}
