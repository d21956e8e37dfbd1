/*
 * Places a progress bar as a 302 by 4 dp strip, aligned to the parent's left edge. It has a 59 dp
 * left margin and a 27 dp top margin.
 */
package ai.ling.luka.app.unit.bookdetail

import android.widget.ProgressBar
import android.widget.RelativeLayout
import org.jetbrains.anko.dip

internal class ProgressBarParams(private val bar: ProgressBar) : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.topMargin = bar.context.dip(27)
        params.height = bar.context.dip(4)
        params.width = bar.context.dip(302)
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        params.leftMargin = bar.context.dip(59)
    }
}
