/*
 * Shows RecentReadingListFragment; the activity sets no title and passes no arguments.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.page.fragment.RecentReadingListFragment

/**
 * 最近阅读的绘本
 */
class RecentReadingListActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        showFragment(RecentReadingListFragment())
    }
}
