/*
 * Layout-params initializer that makes content fill its parent and sit 20 dip below the current
 * record duration view.
 */
package ai.ling.luka.app.unit.ugc

import android.widget.RelativeLayout.BELOW
import android.widget.RelativeLayout.LayoutParams
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

class ContentBelowTopParams(
        private val layout: _RelativeLayout,
        private val ui: RecordFragmentUi
) : (LayoutParams) -> Unit {
    override fun invoke(p: LayoutParams) {
        p.width = matchParent
        p.height = matchParent

        // dip turns 20 density-independent pixels into pixels for this layout's display.
        p.topMargin = layout.dip(20)
        // The BELOW rule anchors to the duration view's id, so that view must be a sibling with an
        // id assigned.
        p.addRule(BELOW, ui.fragment.currentRecordDurationView.id)
    }
}
