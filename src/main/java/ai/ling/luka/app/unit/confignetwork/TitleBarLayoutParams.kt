/*
 * Sizes the title bar to the parent's full width and a fixed 64dp height, using the title bar's
 * own context for the pixel conversion.
 */
package ai.ling.luka.app.unit.confignetwork

import ai.ling.luka.app.view.titlebar.BaseTitleBar
import android.widget.RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

internal class TitleBarLayoutParams(private val titleBar: BaseTitleBar) : Function1<RelativeLayout.LayoutParams, Unit> {
    override fun invoke(v: RelativeLayout.LayoutParams) {
        v.height = titleBar.context.dip(64)
        v.width = matchParent
    }
}
