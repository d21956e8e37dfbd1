/*
 * Layout initializer giving an ImageView in a LinearLayout a square 27 dp size, with 11 dp above
 * and 4 dp below.
 */
package ai.ling.luka.app.unit.bookdetail

import android.widget.ImageView
import android.widget.LinearLayout
import org.jetbrains.anko.dip

internal class IconLayoutInit(private val view: ImageView) : (LinearLayout.LayoutParams) -> Unit {

    override fun invoke(params: LinearLayout.LayoutParams) = params.run {
        width = view.context.dip(27)
        // Reuses the pixel width just computed, which keeps the icon square.
        height = width
        topMargin = view.context.dip(11)
        bottomMargin = view.context.dip(4)
    }
}
