/*
 * Shows the point-to-read switch screen: initContent runs the base setup first, then sets the
 * localized title and loads a fragment that is created eagerly with the activity.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.PointReadSwitchFragment

class PointReadSwitchActivity : CoordinatorActivity() {
    private val pointReadSwitchFragment: PointReadSwitchFragment = PointReadSwitchFragment()

    override fun initContent() {
        super.initContent()
        setTitle(getContextString(this, R.string.point_to_read))
        loadFragment(pointReadSwitchFragment)
    }
}
