/*
 * Hosts the cover hint fragment in a transparent-title screen, first turning off system-window
 * fitting on the content view's first child.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseTransparentTitleActivity
import ai.ling.luka.app.page.fragment.UserGenerateDalteNixCoverHintFragment
import android.view.View
import android.view.ViewGroup

class UserGenerateDalteNixCoverHintActivity : BaseTransparentTitleActivity() {

    private val fragment by lazy { UserGenerateDalteNixCoverHintFragment() }

    override fun start() {
        super.start()
        findViewById<View>(android.R.id.content).let {
            // The safe cast and safe calls leave everything unchanged when the content view is not
            // a ViewGroup or has no child.
            val frameLayout = it as? ViewGroup
            frameLayout?.getChildAt(0)?.fitsSystemWindows = false
        }
        baseAddFragment(fragment)
    }
}
