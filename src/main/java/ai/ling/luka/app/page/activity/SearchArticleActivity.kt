/*
 * Shows SearchArticleFragment; the activity adds nothing else to the article search page.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.page.fragment.SearchArticleFragment

/**
 * 育儿文章搜索
 */
class SearchArticleActivity : BaseActivity() {

    override fun start() {
        super.start()
        showFragment(SearchArticleFragment())
    }
}
