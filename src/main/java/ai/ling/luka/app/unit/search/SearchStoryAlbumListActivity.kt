package ai.ling.luka.app.unit.search

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.unit.search.storyalbum.SearchStoryAlbumFragment
import ai.ling.skel.SerializableHashMap

class SearchStoryAlbumListActivity : BaseActivity() {

    private var storyAlbumFragment: SearchStoryAlbumFragment? = null
    private var searchParams: HashMap<String, String>? = null
    private var keyword = ""

    override fun setupContent() {
        super.setupContent()
        keyword = intent.getStringExtra(SearchListIntentKeys.getKeywordKey())
        val title = intent.getStringExtra(SearchListIntentKeys.getTitleKey())
        if (!title.isNullOrBlank()) {
            titleBar().setTitleText(title)
        }

        // A wrong extra type throws and finishes the activity. A missing extra only leaves
        // searchParams null.
        try {
            searchParams = (intent.getSerializableExtra(SearchListIntentKeys.getSearchParamsKey()) as SerializableHashMap?)?.map
        } catch (e: Exception) {
            //参数错误，关闭页面
            finish()
        }

        // The fragment is added even when the parameters are missing.
        createStoryAlbumFragment()
        showStoryAlbumList()
    }

    private fun createStoryAlbumFragment() {
        val storyAlbumFragment = SearchStoryAlbumFragment()
        this.storyAlbumFragment = storyAlbumFragment
        addFragment(storyAlbumFragment)
    }

    fun showStoryAlbumList() {
        val storyAlbumFragment = storyAlbumFragment
        val searchParams = searchParams
        // Without search params the fragment is added but never shown or refreshed. With them,
        // keyword and query are set before onRefresh starts loading.
        if (storyAlbumFragment != null && searchParams != null) {
            showFragment(storyAlbumFragment)
            storyAlbumFragment.setKeyword(keyword)
            storyAlbumFragment.setQuery(searchParams)
            storyAlbumFragment.onRefresh()
        }
    }
}
