/*
 * Centers a view in its RelativeLayout parent and sizes it to exactly the fragment's preWidth2 by
 * preHeight2. Both values are read from screen.fragment on every invoke.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout

class CenterInParentSizedParams(private val layout: _RelativeLayout, private val screen: CaptureScreenLayout): (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(layoutParams: RelativeLayout.LayoutParams) {
        layoutParams.width = screen.fragment.preWidth2
        layoutParams.height = screen.fragment.preHeight2
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
    }
}
