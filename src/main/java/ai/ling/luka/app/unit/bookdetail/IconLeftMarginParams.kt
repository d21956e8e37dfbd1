/*
 * Centers an icon vertically in a RelativeLayout and moves it 8 dp from the left edge. Its width
 * and height stay unchanged.
 */
package ai.ling.luka.app.unit.bookdetail

import android.widget.ImageView
import android.widget.RelativeLayout
import org.jetbrains.anko.dip

internal class IconLeftMarginParams(private val view: ImageView)
    : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.leftMargin = view.context.dip(8)
    }
}
