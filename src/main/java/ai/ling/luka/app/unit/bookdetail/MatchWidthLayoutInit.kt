/*
 * Stateless singleton initializer that stretches a LinearLayout child to full parent width and
 * leaves its other params untouched.
 */
package ai.ling.luka.app.unit.bookdetail

import android.widget.LinearLayout
import org.jetbrains.anko.matchParent

internal object MatchWidthLayoutInit : (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(params: LinearLayout.LayoutParams) = params.run {
        width = matchParent
    }
}
