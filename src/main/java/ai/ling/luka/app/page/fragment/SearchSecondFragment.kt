/*
 * Shows paged search results for one type. The type and keyword are read from the hosting
 * activity's intent before the view is built. SearchResultLayout draws the search bar and list.
 * SearchMorePresenter answers through addResult, showResult, setNoMore and showError. initData
 * wires the layout's callbacks to the presenter before subscribing, and it runs an initial search
 * only when the keyword is not blank.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.SearchEntity
import ai.ling.luka.app.model.entity.ui.SearchTypeEnum
import ai.ling.luka.app.page.layout.SearchResultLayout
import ai.ling.luka.app.presenter.SearchMorePresenter
import ai.ling.luka.app.presenter.contract.SearchMoreView
import android.view.ViewGroup
import org.jetbrains.anko.matchParent

/**
 * 一种类型的搜索结果：[SearchResultLayout] 显示，[SearchMorePresenter] 分页搜索
 */
class SearchSecondFragment : BaseFragment(), SearchMoreView {

    private val layout by lazy { SearchResultLayout() }

    private val presenter by lazy { SearchMorePresenter(this) }

    init {
        generateView {
            val intent = requireActivity().intent
            // 搜索栏在创建时读取类型与关键字
            layout.searchType = intent.getSerializableExtra("key_search_type") as? SearchTypeEnum ?: SearchTypeEnum.BOOK
            // A missing keyword becomes empty, which skips the initial search in initData.
            layout.keyword = intent.getStringExtra("key_search_keyword").orEmpty()
            addView(layout.createView(requireActivity()), ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    override fun initData() {
        super.initData()
        // A new search from the bar keeps the layout's current type.
        layout.searchClick = { presenter.search(it, layout.searchType) }
        layout.onLoadMore = { keyword, searchType -> presenter.loadMore(keyword, searchType) }
        presenter.subscribe()
        if (layout.keyword.isNotBlank()) {
            presenter.search(layout.keyword, layout.searchType)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun addResult(searchResult: SearchEntity) {
        // Every added result clears the load-failed state; showError sets it again.
        layout.setLoadFailed(false)
        layout.showSearchResult(searchResult)
    }

    override fun showResult(searchResult: SearchEntity) {
        layout.refreshResults(searchResult)
    }

    override fun setNoMore(noMore: Boolean) {
        layout.setNoMore(noMore)
    }

    override fun showError(error: String) {
        layout.setLoadFailed(true)
    }
}
