/*
 * Sizes an icon to 30 by 30 dp and centers it vertically in its RelativeLayout parent.
 */
package ai.ling.luka.app.unit.bookdetail

import android.widget.ImageView
import android.widget.RelativeLayout
import org.jetbrains.anko.dip

internal class CenterVerticalIconParams(private val view: ImageView) : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = view.context.dip(30)
        params.height = view.context.dip(30)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
    }
}
