/*
 * Adds one ALIGN_PARENT_END rule, pinning a view to its parent's end edge, which follows layout
 * direction.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout

private object PictureListItemEndRule : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
    }
}
