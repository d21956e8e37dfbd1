package ai.ling.luka.app.unit.bookdetail

import android.widget.ImageView
import android.widget.RelativeLayout
import org.jetbrains.anko.dip

/**
 * A 30dp square icon, vertically centred in its RelativeLayout parent.
 */
internal class CenterVerticalIconParams(private val view: ImageView) : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(p1: RelativeLayout.LayoutParams) {
        p1.width = view.context.dip(30)
        p1.height = view.context.dip(30)
        p1.addRule(RelativeLayout.CENTER_VERTICAL)
    }
}
