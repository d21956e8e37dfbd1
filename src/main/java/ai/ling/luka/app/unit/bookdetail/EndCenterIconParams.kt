package ai.ling.luka.app.unit.bookdetail

import android.widget.ImageView
import android.widget.RelativeLayout
import org.jetbrains.anko.dip

/**
 * A 30dp square icon pinned to the parent's end edge and centred vertically.
 */
internal class EndCenterIconParams(private val view: ImageView) : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(p1: RelativeLayout.LayoutParams) {
        p1.width = view.context.dip(30)
        p1.height = view.context.dip(30)
        // ALIGN_PARENT_END follows layout direction, so in right-to-left layouts this becomes the
        // left edge.
        p1.addRule(RelativeLayout.ALIGN_PARENT_END)
        p1.addRule(RelativeLayout.CENTER_VERTICAL)
    }
}
