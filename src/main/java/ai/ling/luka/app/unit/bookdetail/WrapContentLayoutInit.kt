/*
 * Stateless singleton initializer that sizes a LinearLayout child's width to its content and
 * leaves its other params unchanged.
 */
package ai.ling.luka.app.unit.bookdetail

import android.widget.LinearLayout
import org.jetbrains.anko.wrapContent

internal object WrapContentLayoutInit : (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(params: LinearLayout.LayoutParams) = params.run {
        width = wrapContent
    }
}
