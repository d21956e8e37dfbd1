/*
 * Layout-params callback that centers a view both horizontally and vertically within its relative
 * parent.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout

internal object CenterInParentLayoutInit : (RelativeLayout.LayoutParams) -> kotlin.Unit {
  override operator fun invoke(it: RelativeLayout.LayoutParams) {
    it.addRule(RelativeLayout.CENTER_IN_PARENT)
  }
}
