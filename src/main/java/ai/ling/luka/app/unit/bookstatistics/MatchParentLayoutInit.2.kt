package ai.ling.luka.app.unit.bookstatistics

import android.widget.RelativeLayout
import org.jetbrains.anko.matchParent

/**
 * Makes a RelativeLayout child fill its parent in width and height.
 */
internal object MatchParentLayoutInit : Function1<RelativeLayout.LayoutParams, Unit> {
    override fun invoke(param: RelativeLayout.LayoutParams) {
        param.width = matchParent
        param.height = matchParent
    }
}
