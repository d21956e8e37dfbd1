/*
 * Runs a search screen where a history page and one results page share the content area, and only
 * one is visible at a time. The search type extra picks story or book search, along with the
 * matching history key and results fragment; any other value closes the activity. A search from
 * the title bar stores the keyword in the history, shows the results page and starts the query.
 * Tapping the field, or pressing back while results are showing, returns to the history page.
 */
package ai.ling.luka.app.unit.search

import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.base.BaseActivity
import androidx.fragment.app.Fragment
import ai.ling.luka.app.unit.search.booklist.SearchBookFragment
import ai.ling.luka.app.unit.search.history.SearchHistoryFragment
import ai.ling.luka.app.unit.search.history.SearchHistoryKeys
import ai.ling.luka.app.unit.search.storytab.SearchStoryTabFragment
import ai.ling.luka.app.view.titlebar.BaseTitleBar
import ai.ling.luka.app.view.titlebar.SearchTitleBar
import ai.ling.repo.HistoryRepository
import ai.ling.skel.utils.KeyboardUtils

class SearchActivity : BaseActivity() {

    private var historyFragment: SearchHistoryFragment? = null
    private var storyTabFragment: SearchStoryTabFragment? = null
    private var bookFragment: SearchBookFragment? = null
    private lateinit var searchTitleBar: SearchTitleBar

    /**
     * 搜索类型，来自 intent
     */
    private var searchType = SearchIntentKeys.getStoryType()

    /**
     * 历史key
     */
    private var historyKey = SearchHistoryKeys.getStoryHistoryKey()

    override fun initContent() {
        super.initContent()
        searchType = intent.getStringExtra(SearchIntentKeys.getSearchTypeKey()) ?: ""
        initFragments()
    }

    override fun onResume() {
        super.onResume()

        searchTitleBar.postDelayed({
            KeyboardUtils.showKeyboard(this@SearchActivity, searchTitleBar.editText)
        }, 200)
    }

    override fun createTitleBar(): BaseTitleBar {
        searchTitleBar = SearchTitleBar(this)

        searchTitleBar.setOnRightClick {
            finish()
        }

        // Besides running the search, this records an analytics event: "book" for book search,
        // "story" for every other type, plus the keyword.
        searchTitleBar.onSearchClick = { searchText ->
            performSearch(searchText)

            AnalysisTracker.track(AnalysisEventPool.Search, AnalysisTracker.searchTypeKey() to if (searchType == SearchIntentKeys.getBookType()) "book" else "story", AnalysisTracker.keywordKey() to searchText)
        }

        // Works only while the results page is visible; it swaps back to a reloaded history.
        // historyFragment is non-null here because initFragments creates it in the same type
        // branch as the results fragment.
        searchTitleBar.onEditTextClick = {
            if (searchType == SearchIntentKeys.getStoryType()) {
                storyTabFragment?.let {
                    if (it.isVisible()) {
                        showFragment(historyFragment!!)
                        historyFragment?.loadHistory()
                    }
                }

            } else if (searchType == SearchIntentKeys.getBookType()) {
                bookFragment?.let {
                    if (it.isVisible()) {
                        showFragment(historyFragment!!)
                        historyFragment?.loadHistory()
                    }
                }
            }
        }

        return searchTitleBar
    }

    /**
     * 初始化子页面
     */
    private fun initFragments() {
        // Each branch adds the history page and one results page, both hidden, then shows history.
        // The story branch also hides the title divider.
        if (searchType == SearchIntentKeys.getStoryType()) {
            historyKey = SearchHistoryKeys.getStoryHistoryKey()
            //故事搜索
            val historyFragment = SearchHistoryFragment(SearchHistoryKeys.getStoryHistoryKey())
            this.historyFragment = historyFragment
            val storyTabFragment = SearchStoryTabFragment("")
            this.storyTabFragment = storyTabFragment
            addPage(historyFragment)
            addPage(storyTabFragment)
            showFragment(historyFragment)
            setTitleDividerVisible(false)
        } else if (searchType == SearchIntentKeys.getBookType()) {
            //图书搜素
            historyKey = SearchHistoryKeys.getBookHistoryKey()
            val historyFragment = SearchHistoryFragment(SearchHistoryKeys.getBookHistoryKey())
            this.historyFragment = historyFragment
            val bookFragment = SearchBookFragment()
            this.bookFragment = bookFragment
            addPage(historyFragment)
            addPage(bookFragment)
            showFragment(historyFragment)
        } else {
            finish()
        }
    }

    /**
     * Holds every fragment added through addPage, in order. showFragment toggles only these.
     */
    private val pages = mutableListOf<Fragment>()

    /**
     * History and results share the content area: each is added once, and one of them is shown
     */
    private fun addPage(fragment: Fragment) {
        pages.add(fragment)
        // commitNow attaches the fragment synchronously, so a showFragment call right after it
        // sees the fragment already in the manager.
        supportFragmentManager.beginTransaction().add(getContentContainer().id, fragment).hide(fragment).commitNow()
    }

    override fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            // Compares by identity, so exactly the passed instance is shown and every other page
            // is hidden.
            pages.forEach { if (it === fragment) show(it) else hide(it) }
        }.commitNow()
    }

    override fun onBackPressed() {
        // If history is hidden, a results page is showing, so back returns to a reloaded history.
        // When history is already visible, back closes the activity.
        historyFragment?.let { fragment ->
            if (fragment.isHidden) {
                historyFragment?.loadHistory()
                showFragment(fragment)
                return
            }
        }
        finish()
    }

    /**
     * Moves the keyword to the front of the stored history and caps it at 10 entries. For example,
     * [a, b, c] searched with b becomes [a, c] and then [b, a, c]. At most one entry is added per
     * call, so dropping one tail element is enough to stay at 10.
     */
    fun performSearch(keyword: String) {
        searchTitleBar.searchText = keyword
        //保存搜索历史
        val list = HistoryRepository.getInstance().get(historyKey) as ArrayList<String>? ?: ArrayList()
        list.remove(keyword)
        list.add(0, keyword)
        if (list.size > 10) {
            list.removeAt(list.size - 1)
        }
        HistoryRepository.getInstance().put(historyKey, list)

        if (searchType == SearchIntentKeys.getStoryType()) {
            //故事搜索
            storyTabFragment?.let { fragment ->
                showFragment(fragment)
                fragment.search(keyword)
            }
        } else if (searchType == SearchIntentKeys.getBookType()) {
            //图书搜索
            bookFragment?.let { fragment ->
                showFragment(fragment)
                fragment.keyword = keyword
                fragment.onRefresh()
            }
        }
    }
}
