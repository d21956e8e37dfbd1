/*
 * Runs a combined search over books, albums and stories. The toolbar's search click stores the
 * keyword, adds a history entry and asks SearchPresenter for all types. The presenter answers
 * through showSearchResults or showError. Results live in one shared list that backs the
 * ItemAdapter, one row per result entity, and each row's view type is its type's index in
 * typeOrder. After each answer exactly one of the list, the empty view and the network-error view
 * is shown. A row's more click opens SearchSecondActivity with that row's type and the last
 * searched keyword.
 */
package ai.ling.luka.app.page.fragment

import adapter2.ItemAdapter
import adapter2.TypedViewCreator
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.SearchEntity
import ai.ling.luka.app.model.entity.ui.SearchHistory
import ai.ling.luka.app.model.entity.ui.SearchTypeEnum
import ai.ling.luka.app.page.activity.SearchSecondActivity
import ai.ling.luka.app.presenter.SearchPresenter
import ai.ling.luka.app.presenter.contract.SearchResultView
import ai.ling.luka.app.widget.SearchEmptyView
import ai.ling.luka.app.widget.SearchNetErrorView
import ai.ling.luka.app.widget.SearchToolBar
import ai.ling.luka.app.widget.item.search.BaseSearchItem
import ai.ling.luka.app.widget.item.search.SearchAlbumItem
import ai.ling.luka.app.widget.item.search.SearchBookItem
import ai.ling.luka.app.widget.item.search.SearchStoryItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * 综合搜索：[SearchPresenter] 搜索全部类型并记下搜索历史，每种类型一组结果
 */
class SearchFragment : BaseFragment(), SearchResultView {

    /**
     * Lazy, so the presenter is first built when initData subscribes or when a search runs.
     */
    private val presenter by lazy { SearchPresenter(this) }

    /**
     * The adapter holds this list by reference. It is cleared and refilled in place and then
     * notifyDataSetChanged is called, so the list must never be reassigned.
     */
    private val results = mutableListOf<SearchEntity>()

    /**
     * The last searched keyword. The retry button reuses it, and the more-results screen receives
     * it.
     */
    private var keyword = ""

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: SearchEmptyView
    private lateinit var networkErrorView: SearchNetErrorView

    /**
     * Sets both the display filter and the view-type numbering: BOOK is 0, ALBUM 1 and STORY 2.
     * Entities whose type matches none of these are dropped in showSearchResults.
     */
    private val typeOrder = listOf(SearchTypeEnum.BOOK, SearchTypeEnum.ALBUM, SearchTypeEnum.STORY)

    private val adapter by lazy {
        ItemAdapter(results, object : TypedViewCreator<SearchEntity> {
            // Gives the index of the entry whose searchType equals the item's type. An album
            // entity gives 1. A type missing from typeOrder would give -1, but showSearchResults
            // filters such entities out before they reach the adapter.
            override fun getViewType(position: Int, item: SearchEntity): Int =
                typeOrder.indexOfFirst { it.searchType == item.type }

            // Maps the view type back through typeOrder. getOrNull turns an out-of-range type into
            // null, which falls through to the story item.
            override fun createView(viewType: Int): View = when (typeOrder.getOrNull(viewType)) {
                SearchTypeEnum.BOOK -> SearchBookItem(requireContext())
                SearchTypeEnum.ALBUM -> SearchAlbumItem(requireContext())
                else -> SearchStoryItem(requireContext())
            }.apply {
                // Full width and content height, so each group row spans the vertical list.
                layoutParams = RecyclerView.LayoutParams(matchParent, wrapContent)
            }
        }).setItemBinder { holder, _, _, data ->
            (holder.itemView as BaseSearchItem).apply {
                bind(data)
                // Rebinding replaces moreClick, so the lambda captures the row's current data. The
                // keyword is read at click time, not at bind time. first always finds a match
                // because results only holds entities whose type is in typeOrder.
                moreClick = {
                    startActivity<SearchSecondActivity>(
                        "key_search_type" to typeOrder.first { it.searchType == data.type },
                        "key_search_keyword" to keyword
                    )
                }
            }
        }
    }

    init {
        generateView {
            verticalLayout {
                topPadding = dip(9)
                customView<SearchToolBar> {
                    // ALL puts the toolbar in combined mode, and every submitted text goes through
                    // search().
                    setSearchType(SearchTypeEnum.ALL)
                    setSearchClick { search(it) }
                }.lparams(matchParent, wrapContent)
                // The list, the empty view and the error view each get zero height and weight 1
                // under the toolbar. The show and hide calls decide which of them the user sees.
                recyclerView = recyclerView {
                    layoutManager = LinearLayoutManager(context)
                    overScrollMode = View.OVER_SCROLL_NEVER
                }.lparams(matchParent, 0) { weight = 1f }
                emptyView = customView<SearchEmptyView> {
                    hide()
                }.lparams(matchParent, 0) { weight = 1f }
                networkErrorView = customView<SearchNetErrorView> {
                    // Retry repeats the last keyword, so it also adds another history entry.
                    tryAgainClick = { search(keyword) }
                    hide()
                }.lparams(matchParent, 0) { weight = 1f }
            }
        }
    }

    override fun initData() {
        super.initData()
        // The adapter is attached before subscribing, so presenter answers have a list to fill.
        recyclerView.adapter = adapter
        presenter.subscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the subscribe in initData.
        presenter.unsubscribe()
    }

    private fun search(keyword: String) {
        this.keyword = keyword
        // History is added with the current time in milliseconds before the request is sent,
        // whatever the request's outcome.
        presenter.addHistory(SearchHistory(keyword, System.currentTimeMillis()))
        showLoading()
        // The answer arrives through showSearchResults or showError.
        presenter.search(SearchTypeEnum.ALL, keyword)
    }

    override fun showSearchResults(searchList: List<SearchEntity>) {
        hideLoading()
        results.clear()
        // Keeps only book, album and story entities. For example, a response with an ALL-typed
        // entity drops that entity.
        results.addAll(searchList.filter { entity -> typeOrder.any { it.searchType == entity.type } })
        adapter.notifyDataSetChanged()
        // all is true for an empty list, so a response with no known types also shows the empty
        // view. Otherwise the result counts as empty only when every kept entity has no groups,
        // albums or stories.
        val empty = results.all {
            it.dalteNixGroupList.isEmpty() && it.storyAlbumList.isEmpty() && it.storyList.isEmpty()
        }
        // Hidden on every success, so an earlier failure does not stay on screen.
        networkErrorView.hide()
        if (empty) {
            recyclerView.hide()
            emptyView.show()
        } else {
            emptyView.hide()
            recyclerView.show()
        }
    }

    /**
     * The error text is not shown; only the retry view appears.
     */
    override fun showError(error: String) {
        hideLoading()
        recyclerView.hide()
        emptyView.hide()
        networkErrorView.show()
    }
}
