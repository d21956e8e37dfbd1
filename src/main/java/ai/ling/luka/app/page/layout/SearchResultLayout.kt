/*
 * Shows search results for books, story albums, class schedules or stories in a vertical page: a
 * search toolbar, a hint line, and three weighted slots, of which at most one of list, empty view
 * and network error view is shown. createView must run first, because it stores the context and
 * creates every view the other methods use. The owner sets searchType, keyword and the callbacks,
 * then feeds results through showSearchResult, which picks a typed adapter. Later pages go through
 * refreshResults, which appends to that same adapter. Toolbar searches and retries go out through
 * searchClick, and list scrolling goes out through onLoadMore.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.manager.ParseLukaUriManager
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.SearchEntity
import ai.ling.luka.app.model.entity.ui.SearchTypeEnum
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.page.activity.ClassScheduleCourseActivity
import ai.ling.luka.app.page.activity.SearchSecondActivity
import ai.ling.luka.app.page.activity.SecondCategoryActivity
import ai.ling.luka.app.page.activity.StoryPlayerControlActivity
import ai.ling.luka.app.presenter.contract.PlayListSource
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.SearchEmptyView
import ai.ling.luka.app.widget.SearchNetErrorView
import ai.ling.luka.app.widget.SearchToolBar
import ai.ling.luka.app.widget.item.search.SearchAlbumInnerItem
import ai.ling.luka.app.widget.item.search.SearchBookInnerItem
import ai.ling.luka.app.widget.item.search.SearchStoryInnerItem
import adapter2.ItemAdapter as SuperAdapter
import adapter2.TypedViewCreator
import app.ui.theme.ThemeColors
import watcher.ActivityWatcher
import watcher.IActivityListener

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jcodecraeer.xrecyclerview.XRecyclerView

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class SearchResultLayout : PageLayoutBase() {

    /**
     * Stored by createView and used later by bindAdapter to build item views and start activities,
     * so no result method may run before createView.
     */
    private lateinit var context: Context

    private lateinit var searchToolBar: SearchToolBar

    private lateinit var rvSearchResults: XRecyclerView

    private lateinit var emptyView: SearchEmptyView

    private lateinit var networkErrorView: SearchNetErrorView

    private lateinit var hintView: TextView

    // 搜索结果填充适配器
    private fun bindAdapter(searchResult: SearchEntity) {
        // Branches are picked by the result's own type, not by the searchType field; a type
        // matching no branch leaves the previous adapter in place.
        when {
            searchResult.type == SearchTypeEnum.BOOK.searchType -> rvSearchResults.adapter =
                SuperAdapter<DalteNixGroup>(searchResult.dalteNixGroupList,
                    object : TypedViewCreator<DalteNixGroup> {
                        // Books with no tags get type 1 and all others get type 2; createView
                        // ignores the type, so both build a SearchBookInnerItem.
                        override fun getViewType(position: Int, data: DalteNixGroup): Int {
                            return if (data.currentDalteNix.tags.size < 1) {
                                1
                            } else {
                                2
                            }
                        }

                        override fun createView(viewType: Int): View {
                            return SearchBookInnerItem(context)
                        }
                    }
                ).apply {
                    setItemBinder { holder, index, static, data ->
                        (holder.itemView as SearchBookInnerItem).bind(data)
                    }
                    // XRecyclerView counts its header views in the click position, so the header
                    // count is subtracted; with one header, position 3 maps to items[2].
                    setOnItemClickListener { holder, index, static ->
                        if (items[static - rvSearchResults.headersCountWithRefreshHeader].currentDalteNix.readable) {
                            (context as? Activity)?.let {
                                startActivity(it, items[static - rvSearchResults.headersCountWithRefreshHeader].groupId)
                            }
                        } else {
                            ToastUtils.show(getAppString(R.string.book_cannot_read))
                        }
                    }
                }
            // Class schedules reuse the album list and item view; they differ only in what a click
            // opens.
            searchResult.type == SearchTypeEnum.ALBUM.searchType || searchResult.type == SearchTypeEnum.CLASS_SCHEDULE.searchType -> rvSearchResults.adapter =
                SuperAdapter<StoryAlbum>(searchResult.storyAlbumList, { SearchAlbumInnerItem(context) }).apply {
                    setItemBinder { holder, index, static, data ->
                        (holder.itemView as SearchAlbumInnerItem).bindData(data)
                    }
                    setOnItemClickListener { holder, index, static ->
                        if (items[static - rvSearchResults.headersCountWithRefreshHeader].isOnShelf) {
                            if (searchResult.type == SearchTypeEnum.CLASS_SCHEDULE.searchType) {
                                val mContext: Context = context
                                // The course page opens only when this layout sits in a
                                // SearchSecondActivity; from any other context the click does
                                // nothing.
                                if (mContext is SearchSecondActivity) {
                                    // Forwards the extra this activity was started with, or an
                                    // empty list when it was absent, so the course page gets the
                                    // same key.
                                    val list =
                                        mContext.intent.getSerializableExtra(SecondCategoryActivity.extraKey)
                                            ?: listOf<Any>()
                                    // The album id sent is the "id" query parameter parsed out of
                                    // the album's albumId string, not the whole string.
                                    mContext.startActivity<ClassScheduleCourseActivity>(
                                        "intent_story_album_id" to ParseLukaUriManager.getQueryParam(
                                            items[static - rvSearchResults.headersCountWithRefreshHeader].albumId,
                                            "id"
                                        ),
                                        SecondCategoryActivity.extraKey to list,
                                        "key_course_source" to "album_search"
                                    )
                                }
                            } else {
                                (context as? Activity)?.let {
                                    startActivity(
                                        it, items[static - rvSearchResults.headersCountWithRefreshHeader].albumId
                                    )
                                }
                            }
                        } else {
                            ToastUtils.show(getAppString(R.string.story_album_off_the_shelf))
                        }
                    }
                }
            searchResult.type == SearchTypeEnum.STORY.searchType -> rvSearchResults.adapter =
                SuperAdapter<Story>(searchResult.storyList, { SearchStoryInnerItem(context) }).apply {
                    setItemBinder { holder, index, static, data ->
                        (holder.itemView as SearchStoryInnerItem).bindData(data)
                    }
                    setOnItemClickListener { holder, index, static ->
                        if (items[static - rvSearchResults.headersCountWithRefreshHeader].isOnShelf) {
                            // The play-list source is set before the player activity starts, so
                            // the player can read it at startup.
                            StoryPlayerControlActivity.setPlayListSource(PlayListSource.Album)
                            (context as? Activity)?.let {
                                startActivity(
                                    it, items[static - rvSearchResults.headersCountWithRefreshHeader].link
                                )
                            }
                        } else {
                            ToastUtils.show(getAppString(R.string.story_off_the_shelf))
                        }
                    }
                }
        }
    }

    // 搜索框提示文字
    private fun getSearchHint(etHintTxt: SearchTypeEnum): String {
        // Any enum value not listed gets an empty hint.
        return when (etHintTxt) {
            SearchTypeEnum.BOOK -> getAppString(R.string.book_search_hint)
            SearchTypeEnum.ALBUM, SearchTypeEnum.CLASS_SCHEDULE ->
                getAppString(R.string.story_album_search_hint)
            SearchTypeEnum.STORY -> getAppString(R.string.story_search_hint)
            else -> ""
        }
    }

    // 展示搜索结果页
    fun showSearchResult(searchResult: SearchEntity) {
        when {
            // Empty view when all three lists are empty, whatever the type; otherwise the list is
            // shown and a new adapter replaces any existing one, which also drops earlier
            // load-more pages.
            searchResult.dalteNixGroupList.isEmpty() && searchResult.storyAlbumList.isEmpty() && searchResult.storyList.isEmpty() -> {
                rvSearchResults.hide()
                networkErrorView.hide()
                emptyView.show()
            }
            else -> {
                rvSearchResults.show()
                emptyView.hide()
                networkErrorView.hide()
                bindAdapter(searchResult)
            }
        }
    }

    // 清空搜索结果
    fun clearResults() {
        // Does nothing when no adapter is set; the items are emptied before the list is hidden, so
        // stale rows are gone if it is shown again.
        when (rvSearchResults.adapter) {
            is SuperAdapter<*> -> {
                (rvSearchResults.adapter as SuperAdapter<Any>).items = emptyList<Any>()
                rvSearchResults.hide()
            }
        }
    }

    private var loadFailed = false

    override fun createView(context: Context): View {
        // Must be set before any view is built, since item views and click handlers use this
        // field.
        this.context = context
        return context.verticalLayout {
            lparams(matchParent, matchParent)
            topPadding = dip(9)
            backgroundColor = ThemeColors.toColorInt("#FFFFFF")
            searchToolBar = customView<SearchToolBar> {
                lparams(matchParent, wrapContent) {

                }
                // The listener attached through the activity watcher wraps this toolbar; its
                // onResume is empty.
                ActivityWatcher(context as Activity).setListener(ToolBarListener(this))
                // keyword and searchType are read only once here, so they must be set before
                // createView for the toolbar to show them.
                setKeyWord(keyword)
                setSearchType(searchType)

                setSearchClick {
                    // The keyword is stored before the callback, so later load-more calls and
                    // retries reuse the last searched keyword.
                    this@SearchResultLayout.keyword = it
                    this@SearchResultLayout.searchClick.invoke(it)
                }
            }
            // The hint text is fixed at creation; changing searchType afterwards does not update
            // it.
            hintView = addText(getSearchHint(searchType)) {
                lparams(width = matchParent, height = wrapContent) {
                    margin = dip(21)
                }
            }
            rvSearchResults = customView<XRecyclerView> {
                setupXRecycler()

                backgroundColor = ThemeColors.getColorSecondary()
                // Only load-more is used; pull-to-refresh is off and onRefresh is empty.
                setPullRefreshEnabled(false)
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(ResultItemDecoration(this))
                setLoadingListener(object : XRecyclerView.LoadingListener {
                    override fun onRefresh() {

                    }

                    override fun onLoadMore() {
                        // Passes the current keyword and searchType; the owner is expected to
                        // answer with refreshResults, which ends the loading state.
                        onLoadMore.invoke(keyword, searchType)
                    }
                })
            }.lparams(width = matchParent, height = 0) {
                weight = 1f
            }.hide()
            emptyView = customView<SearchEmptyView> {
                lparams(matchParent, 0) {
                    weight = 1f
                }
                hide()
            }
            networkErrorView = customView<SearchNetErrorView> {
                lparams(matchParent, 0) {
                    weight = 1f
                }
                // Retrying runs a full search with the stored keyword through the same callback as
                // the toolbar.
                tryAgainClick = {
                    searchClick.invoke(keyword)
                }
            }.hide()
        }
    }

    /**
     * Read by the toolbar and hint at creation, by onLoadMore and by refreshResults to pick the
     * adapter cast.
     */
    var searchType = SearchTypeEnum.BOOK
        set(value) {
            field = value
        }

    var keyword = ""
        set(value) {
            field = value
        }

    var onKeywordClean = {}
        set(value) {
            field = value
        }

    /**
     * Called by the list's load-more listener with the stored keyword and searchType.
     */
    var onLoadMore: (keyword: String, searchType: SearchTypeEnum) -> Unit = { _, _ -> }
        set(value) {
            field = value
        }

    /**
     * Called for toolbar searches and for network-error retries.
     */
    var searchClick = { _: String -> }
        set(value) {
            field = value
        }

    /**
     * This must follow a showSearchResult that bound an adapter for the same searchType, or the
     * cast fails. CLASS_SCHEDULE results are appended to the shared album adapter.
     */
    fun refreshResults(searchResult: SearchEntity) {
        when (searchType) {
            SearchTypeEnum.BOOK -> (rvSearchResults.adapter as SuperAdapter<DalteNixGroup>)
                .addItems(searchResult.dalteNixGroupList)
            // The album cast serves both ALBUM and CLASS_SCHEDULE, matching how bindAdapter built
            // the adapter.
            SearchTypeEnum.ALBUM, SearchTypeEnum.CLASS_SCHEDULE -> (rvSearchResults.adapter as SuperAdapter<StoryAlbum>)
                .addItems(searchResult.storyAlbumList)
            SearchTypeEnum.STORY -> (rvSearchResults.adapter as SuperAdapter<Story>)
                .addItems(searchResult.storyList)
            else -> {
            }
        }
        // Called for every type, including the empty else branch, so the list always leaves its
        // loading state.
        rvSearchResults.loadMoreComplete()
    }

    fun setNoMore(noMore: Boolean) {
        // Passes the flag to XRecyclerView, which stops asking for more pages while it is true.
        rvSearchResults.setNoMore(noMore)
    }

    fun setLoadFailed(loadFailed: Boolean) {
        this.loadFailed = loadFailed
        // Only a failure changes visibility; passing false leaves the current views as they are,
        // and showSearchResult hides the error view again.
        if (loadFailed) {
            rvSearchResults.hide()
            emptyView.hide()
            networkErrorView.show()
        }
    }

    private class ToolBarListener(private val searchToolBar: SearchToolBar) :
        IActivityListener {

        override fun onResume() {

        }
    }

    // 列表左右留白
    private class ResultItemDecoration(private val recyclerView: XRecyclerView) :
        RecyclerView.ItemDecoration() {

        /**
         * Each item gets 24 dp of space on the left and right, converted with the list's own
         * density; top and bottom stay 0.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = recyclerView.dip(24)
            outRect.right = recyclerView.dip(24)
        }
    }
}
