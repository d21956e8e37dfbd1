/*
 * Shows AttachChildSelectLayout's view inside a nested scroll view so that content taller than the
 * screen can scroll; the fragment adds no behavior of its own.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.page.layout.AttachChildSelectLayout
import org.jetbrains.anko.support.v4.nestedScrollView

class AttachChildSelectFragment: BaseFragment() {

    private val layout by lazy { AttachChildSelectLayout() }

    init {
        generateView {
            nestedScrollView {
                addView(layout.createView(context))
            }
        }
    }

}
