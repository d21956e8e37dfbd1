package ai.ling.luka.app.unit.ugc

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.topPadding

/**
 * Makes a child fill its parent in both directions. While applying the params, it also sets 5 dp
 * of top padding on the layout passed to the constructor instead of going through the params.
 */
class TopPaddingParams(val layout: _RelativeLayout): (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = matchParent
        params.height = matchParent
        layout.topPadding = layout.context.dip(5)
    }
}
