/*
 * Presenter contract for SearchMoreView: search, load more, or clear the keyword.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.model.entity.ui.SearchTypeEnum

interface SearchTypeView : BasePresenter {

    fun loadMore(keyWord: String, searchType: SearchTypeEnum)

    /**
     * Keyword comes first here, unlike in HistoryView.search.
     */
    fun search(keyWord: String, searchType: SearchTypeEnum)

    fun clearKeyword()
}
