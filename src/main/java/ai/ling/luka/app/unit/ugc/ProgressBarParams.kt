package ai.ling.luka.app.unit.ugc

import android.widget.ProgressBar
import android.widget.RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

/**
 * Lays out a progress bar as a full-width strip 4 dp tall, pinned to the bottom of its parent,
 * with dp converted through the bar's context.
 */
class ProgressBarParams(private val bar: ProgressBar): (RelativeLayout.LayoutParams)-> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams ) {
        params.width = matchParent
        params.height = bar.context.dip(4)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    }
}
