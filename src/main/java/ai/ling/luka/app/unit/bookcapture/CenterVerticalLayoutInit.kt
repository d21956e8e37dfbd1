/*
 * Layout-params callback that centers a view vertically within its relative parent, leaving
 * horizontal placement unchanged.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout

internal object CenterVerticalLayoutInit : (RelativeLayout.LayoutParams) -> kotlin.Unit {
  override operator fun invoke(it: RelativeLayout.LayoutParams) {
    it.addRule(RelativeLayout.CENTER_VERTICAL)
  }
}
