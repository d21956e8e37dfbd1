/*
 * Sets the coin record title and shows LukaCoinRecordsListFragment; the activity passes it no
 * arguments.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.LukaCoinRecordsListFragment

/**
 * 金币明细
 */
class LukaCoinRecordsListActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        setTitle(getContextString(R.string.coin_record_title))
        showFragment(LukaCoinRecordsListFragment())
    }
}
