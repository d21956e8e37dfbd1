/*
 * Shows a story album result list for a keyword and query map taken from the intent, with an
 * optional title. It creates a SearchStoryAlbumFragment, shows it, then sets its keyword and query
 * and refreshes it. Nothing is shown if the query map is missing.
 */
package ai.ling.luka.app.unit.search

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.unit.search.storyalbum.SearchStoryAlbumFragment
import ai.ling.skel.SerializableHashMap

class SearchStoryAlbumListActivity : BaseActivity() {

    private var storyAlbumFragment: SearchStoryAlbumFragment? = null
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
            // With no extra, searchParams stays null and showStoryAlbumList skips everything. If
            // the cast throws, finish is called and the rest of initContent still runs, with
            // searchParams null.
            searchParams = (intent.getSerializableExtra(SearchIntentKeys.getSearchParamsKey()) as SerializableHashMap?)?.map
        } catch (e: Exception) {
            //参数错误，关闭页面
            finish()
        }

        createStoryAlbumFragment()
        showStoryAlbumList()
    }

    private fun createStoryAlbumFragment() {
        val storyAlbumFragment = SearchStoryAlbumFragment()
        this.storyAlbumFragment = storyAlbumFragment
    }

    fun showStoryAlbumList() {
        val storyAlbumFragment = storyAlbumFragment
        val searchParams = searchParams
        if (storyAlbumFragment != null && searchParams != null) {
            showFragment(storyAlbumFragment)
            // The pending show transaction is executed first, so the fragment is attached before
            // keyword, query and onRefresh reach it.
            supportFragmentManager.executePendingTransactions()
            storyAlbumFragment.keyword = keyword
            storyAlbumFragment.query = searchParams
            storyAlbumFragment.onRefresh()
        }
    }
}
