/*
 * Layout-params callback that makes a view fill its relative parent in both width and height.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout
import org.jetbrains.anko.matchParent

internal object FillLayoutInit : (RelativeLayout.LayoutParams) -> kotlin.Unit {
  override operator fun invoke(it: RelativeLayout.LayoutParams) {
    it.width = matchParent
    it.height = matchParent
  }
}
