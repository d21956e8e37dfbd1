/*
 * Layout-params block that centres a view vertically and pins it to the parent's end edge, inset
 * 30 dp; the ImageView only supplies the context for dp conversion.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.ImageView
import android.widget.RelativeLayout
import org.jetbrains.anko.dip

class EndCenterLayout(private val view: ImageView) : (RelativeLayout.LayoutParams) -> Unit {

    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.marginEnd = view.context.dip(30)
    }

}
