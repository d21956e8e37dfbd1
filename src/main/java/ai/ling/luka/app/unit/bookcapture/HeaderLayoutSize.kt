/*
 * Sizes a header child to the item's screen width less 28dp, with its height wrapping its content.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.LinearLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.wrapContent

class HeaderLayoutSize(private val layout: _LinearLayout, private val item: NewCaptureHeaderItem) : (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(p: LinearLayout.LayoutParams) {
        // Example: at density 2, 28dp is 56px, so a 1080px screen width gives 1024px.
        p.width = item.screenWidth - layout.context.dip(28)
        p.height = wrapContent
    }
}
