/*
 * Stateless layout rule that sizes a linear layout child to its content width and leaves its
 * height unchanged.
 */
package ai.ling.luka.app.unit.bookstatistics

import android.widget.LinearLayout
import org.jetbrains.anko.wrapContent

object WrapWidthLayoutInit: (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(params: LinearLayout.LayoutParams) {
        params.width = wrapContent
    }
}
