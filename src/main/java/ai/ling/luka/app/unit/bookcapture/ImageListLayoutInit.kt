/*
 * Layout-params callback for a narrow strip: 60dp wide, full parent height, pinned to the parent's
 * end edge.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

internal class ImageListLayoutInit(
  private val layout: _RelativeLayout
) : (RelativeLayout.LayoutParams) -> kotlin.Unit {
  override operator fun invoke(it: RelativeLayout.LayoutParams) {
    // The 60dp width becomes pixels through the layout's context.
    it.width = layout.context.dip(60)
    it.height = matchParent
    it.addRule(RelativeLayout.ALIGN_PARENT_END)
  }
}
