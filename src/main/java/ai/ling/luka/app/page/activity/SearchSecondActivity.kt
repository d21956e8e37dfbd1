/*
 * Shows SearchSecondFragment; this activity does not read the search type, keyword or course
 * extras itself.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.page.fragment.SearchSecondFragment

/**
 * 按类型搜索（key_search_type、key_search_keyword）：一种类型的搜索结果，分页加载；
 * 课表选课时（带 SecondCategoryActivity.extraKey）选中的专辑进入课程时间设置
 */
class SearchSecondActivity : BaseActivity() {

    override fun start() {
        super.start()
        showFragment(SearchSecondFragment())
    }
}
