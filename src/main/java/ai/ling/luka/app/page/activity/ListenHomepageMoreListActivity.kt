/*
 * Shows the more-list fragment for one story homepage section, titled from the
 * story_more_list_title extra.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.page.fragment.ListenHomepageMoreListFragment

/**
 * 听故事首页某一栏目的更多列表（story_more_list_title 为标题）
 */
class ListenHomepageMoreListActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        // A missing extra becomes an empty title.
        title = intent.getStringExtra("story_more_list_title").orEmpty()
        showFragment(ListenHomepageMoreListFragment())
    }
}
