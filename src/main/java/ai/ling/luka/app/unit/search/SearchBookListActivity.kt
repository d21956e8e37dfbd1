/*
 * Shows a book result list for a keyword and query map taken from the intent, with an optional
 * title. It creates a SearchBookFragment, shows it, then sets its keyword and query and refreshes
 * it. Nothing is shown if the query map is missing.
 */
package ai.ling.luka.app.unit.search

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.unit.search.booklist.SearchBookFragment
import ai.ling.skel.SerializableHashMap

class SearchBookListActivity : BaseActivity() {

    private var bookFragment: SearchBookFragment? = null
    private var searchParams: HashMap<String, String>? = null
    private var keyword = ""

    override fun initContent() {
        super.initContent()
        keyword = intent.getStringExtra(SearchIntentKeys.getKeywordKey()) ?: ""
        val title = intent.getStringExtra(SearchIntentKeys.getTitleKey())
        if (!title.isNullOrBlank()) {
            titleBar().setTitleText(title)
        }

        try {
            // A missing extra leaves searchParams null, so showBookList does nothing. If the cast
            // throws, finish is called but initContent still carries on; searchParams stays null.
            searchParams = (intent.getSerializableExtra(SearchIntentKeys.getSearchParamsKey()) as SerializableHashMap?)?.map
        } catch (e: Exception) {
            //参数错误，关闭页面
            finish()
        }

        createBookFragment()
        showBookList()
    }

    private fun createBookFragment() {
        val bookFragment = SearchBookFragment()
        this.bookFragment = bookFragment
    }

    fun showBookList() {
        val bookFragment = bookFragment
        val searchParams = searchParams
        if (bookFragment != null && searchParams != null) {
            showFragment(bookFragment)
            // Runs the show transaction now, so the fragment is attached before its keyword and
            // query are set and it is refreshed.
            supportFragmentManager.executePendingTransactions()
            bookFragment.keyword = keyword
            bookFragment.query = searchParams
            bookFragment.onRefresh()
        }
    }
}
