/*
 * Layout-params callback giving a button a fixed 42dp height and a 24dp left margin, both
 * converted to pixels through the layout's context.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip

internal class ButtonLayoutInit(
  private val layout: _RelativeLayout
) : (RelativeLayout.LayoutParams) -> kotlin.Unit {
  override operator fun invoke(it: RelativeLayout.LayoutParams) {
    it.height = layout.context.dip(42)
    it.leftMargin = layout.context.dip(24)
  }
}
