/*
 * Shows SearchFragment; the activity adds nothing else to the search page.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.page.fragment.SearchFragment

/**
 * 综合搜索：绘本、专辑、故事各列出前几条，"更多"进入按类型搜索
 */
class SearchActivity : BaseActivity() {

    override fun start() {
        super.start()
        showFragment(SearchFragment())
    }
}
