/*
 * Stateless initializer for layout params that makes the view as wide as its LinearLayout parent.
 */
package ai.ling.luka.app.unit.bookstatistics

import android.widget.LinearLayout
import org.jetbrains.anko.matchParent

internal object TabHeaderMatchParentInit : Function1<LinearLayout.LayoutParams, Unit> {
    override fun invoke(param: LinearLayout.LayoutParams) {
        param.width = matchParent
    }
}
