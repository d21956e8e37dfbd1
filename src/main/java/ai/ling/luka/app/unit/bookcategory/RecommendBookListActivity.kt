/*
 * Hosts a book list for one recommended topic, with the title and topic id taken from the
 * launching intent.
 */
package ai.ling.luka.app.unit.bookcategory

import ai.ling.luka.app.base.BaseActivity

class RecommendBookListActivity : BaseActivity() {

    companion object {
        val keyTitle = "title"
    }

    override fun initView() {
        super.initView()
        titleBar.setTitleText(intent.getStringExtra(RecommendBookListActivity.keyTitle) ?: "")
        val fragmentBookList = BookListFragment()
        // Makes the fragment load by topic rather than by category.
        fragmentBookList.idKey = "book_topic_id"
        // A missing extra becomes an empty topic id.
        fragmentBookList.topicId = intent.getStringExtra("book_topic_id") ?: ""
        showFragment(fragmentBookList)
    }

}
