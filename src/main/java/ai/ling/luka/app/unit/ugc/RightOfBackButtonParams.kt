/*
 * Layout-params initializer that places a view to the right of the fragment's back button, adding
 * no other rule.
 */
package ai.ling.luka.app.unit.ugc

import android.widget.RelativeLayout.LayoutParams
import android.widget.RelativeLayout.RIGHT_OF

class RightOfBackButtonParams(private val ui: RecordFragmentUi) : (LayoutParams) -> Unit {
    override fun invoke(p: LayoutParams) {
        p.addRule(RIGHT_OF, ui.fragment.backButton.id)
    }
}
