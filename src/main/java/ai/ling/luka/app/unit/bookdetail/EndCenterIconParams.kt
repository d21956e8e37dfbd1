/*
 * Sizes an icon to 30 by 30 dp, places it at the end edge of its RelativeLayout parent and centers
 * it vertically. The end edge follows layout direction.
 */
package ai.ling.luka.app.unit.bookdetail

import android.widget.ImageView
import android.widget.RelativeLayout
import org.jetbrains.anko.dip

internal class EndCenterIconParams(private val view: ImageView) : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = view.context.dip(30)
        params.height = view.context.dip(30)
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
    }
}
