/*
 * Sets the earn-coin title and shows a fresh EarnLukaCoinListFragment each time start() runs.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.EarnLukaCoinListFragment

class EarnLukaCoinListActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        setTitle(getContextString(this, R.string.title_earn_luka_coin))
        showFragment(EarnLukaCoinListFragment())
    }
}
