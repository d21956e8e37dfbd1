/*
 * Layout-params callback that pins a view to the bottom-end corner of its relative parent, inset
 * from the end edge.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip

internal class BottomEndLayoutInit(
  private val layout: _RelativeLayout
) : (RelativeLayout.LayoutParams) -> kotlin.Unit {
  override operator fun invoke(it: RelativeLayout.LayoutParams) {
    it.addRule(RelativeLayout.ALIGN_PARENT_END)
    it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    // The 16dp inset is converted to pixels with the layout's own context.
    it.marginEnd = layout.context.dip(16)
  }
}
