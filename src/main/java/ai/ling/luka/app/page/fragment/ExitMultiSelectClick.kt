/*
 * Click handler that takes the fragment out of multi-select mode and ignores the clicked view.
 */
package ai.ling.luka.app.page.fragment

import android.view.View

internal class ExitMultiSelectClick(private val outer: PlayFootprintFragment) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        outer.setMultiSelectMode(false)
    }
}
