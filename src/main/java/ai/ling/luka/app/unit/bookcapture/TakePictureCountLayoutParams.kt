/*
 * Layout-params initializer for the picture-count label, giving it a fixed narrow width and
 * pinning it to the parent's bottom.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.dip

class TakePictureCountLayoutParams(private val textView: TextView) : (RelativeLayout.LayoutParams) -> Unit {

    override fun invoke(params: RelativeLayout.LayoutParams) {
        // dip scales by screen density, so 14 dp becomes 28 px at density 2.
        params.width = textView.context.dip(14)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    }

}
