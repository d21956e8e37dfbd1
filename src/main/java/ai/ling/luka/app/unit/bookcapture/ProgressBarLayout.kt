/*
 * Lays out a thin 2dp progress bar that spans the parent's width, directly below the progress hint
 * view, with 8dp above and below.
 */
package ai.ling.luka.app.unit.bookcapture

import android.content.Context
import android.widget.ProgressBar
import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalMargin

internal class ProgressBarLayout(private val bar: ProgressBar, private val layout: _RelativeLayout, private val item: CaptureListFragment.CaptureBookListItem, private val context: Context) : Function1<RelativeLayout.LayoutParams, Unit> {
    override fun invoke(p1: RelativeLayout.LayoutParams) {
        p1.width = matchParent
        p1.height = bar.context.dip(2)
        // This rule resolves only when progressHintView holds an id within the same
        // RelativeLayout.
        p1.addRule(RelativeLayout.BELOW, item.progressHintView.id)
        // verticalMargin writes both topMargin and bottomMargin.
        p1.verticalMargin = bar.context.dip(8)
    }
}
