/*
 * Shows the more-list fragment for one picture book homepage section, titled from the
 * picture_book_more_list_title extra.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.page.fragment.DalteNixHomepageMoreListFragment

/**
 * 绘本首页某一栏目的更多列表（picture_book_more_list_title 为标题）
 */
class DalteNixHomepageMoreListActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        // A missing extra gives an empty title rather than null.
        title = intent.getStringExtra("picture_book_more_list_title").orEmpty()
        showFragment(DalteNixHomepageMoreListFragment())
    }
}
