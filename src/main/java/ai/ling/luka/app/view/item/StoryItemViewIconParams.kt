package ai.ling.luka.app.view.item

import android.widget.ImageView
import android.widget.RelativeLayout

import org.jetbrains.anko.dip

/**
 * Places a 20dp square child at the parent's left edge, centered vertically. It is inset 14dp from
 * the left, and every dp value is converted through the view's context.
 */
internal class StoryItemViewIconParams(private val view: ImageView) : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        with(params) {
            width = view.context.dip(20)
            height = view.context.dip(20)
            addRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            leftMargin = view.context.dip(14)
        }
    }
}
