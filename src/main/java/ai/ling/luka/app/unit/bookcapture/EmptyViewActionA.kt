/*
 * View callback that ignores its argument and does nothing, for places that need a click action.
 */
package ai.ling.luka.app.unit.bookcapture

import android.view.View

internal object EmptyViewActionA : (View?) -> kotlin.Unit {
  override operator fun invoke(it: View?) {
  }
}
