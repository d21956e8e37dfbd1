/*
 * Forwards clicks to the parent fragment's drawer handler, whatever the possibly null clicked
 * view.
 */
package ai.ling.luka.app.unit.home

import android.view.View
import org.jetbrains.anko._RelativeLayout

class DrawerButtonClick(
    private val layout: _RelativeLayout,
    private val parent: HomeFragment1
) : (View?) -> Unit {
    override fun invoke(v: View?) {
        parent.fragment.onDrawerBtnClick()
    }
}
