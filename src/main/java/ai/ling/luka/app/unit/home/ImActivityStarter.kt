/*
 * Invoking this starts ImActivity through the parent's fragment; each call requests a fresh start,
 * without extras.
 */
package ai.ling.luka.app.unit.home

import ai.ling.luka.app.unit.im.ImActivity
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.startActivity

class ImActivityStarter(
    private val layout: _RelativeLayout,
    private val parent: HomeFragment1
) : () -> Unit {
    override fun invoke() = parent.fragment.startActivity<ImActivity>()
}
