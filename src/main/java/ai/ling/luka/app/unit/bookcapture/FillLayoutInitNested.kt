/*
 * Layout-params callback that stretches a view to match its relative parent's full width and full
 * height.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout
import org.jetbrains.anko.matchParent

internal object FillLayoutInitNested : (RelativeLayout.LayoutParams) -> kotlin.Unit {
  override operator fun invoke(it: RelativeLayout.LayoutParams) {
    it.width = matchParent
    it.height = matchParent
  }
}
