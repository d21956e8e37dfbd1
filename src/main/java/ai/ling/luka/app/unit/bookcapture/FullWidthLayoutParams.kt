/*
 * Applied to LinearLayout params, makes the child fill the parent's width while its height wraps
 * its content.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.LinearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

object FullWidthLayoutParams : (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(p: LinearLayout.LayoutParams) {
        p.width = matchParent
        p.height = wrapContent
    }
}
