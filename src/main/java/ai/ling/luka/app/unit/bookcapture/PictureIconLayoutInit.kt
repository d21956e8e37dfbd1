/*
 * Layout-params callback that vertically centers an icon at its parent's end edge, inset 22dp
 * using the image view's context.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.ImageView
import android.widget.RelativeLayout
import org.jetbrains.anko.dip

internal class PictureIconLayoutInit(
  private val imageView: ImageView
) : (RelativeLayout.LayoutParams) -> kotlin.Unit {
  override operator fun invoke(it: RelativeLayout.LayoutParams) {
    it.addRule(RelativeLayout.CENTER_VERTICAL)
    it.addRule(RelativeLayout.ALIGN_PARENT_END)
    it.marginEnd = imageView.context.dip(22)
  }
}
