/*
 * Presenter contract for SearchResultView: it reads, adds and clears SearchHistory entries and
 * starts a search by type and keyword.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.model.entity.ui.SearchHistory
import ai.ling.luka.app.model.entity.ui.SearchTypeEnum

interface HistoryView : BasePresenter {

    fun getHistory(): List<SearchHistory>

    fun addHistory(history: SearchHistory)

    fun search(searchType: SearchTypeEnum, keyWord: String)

    fun clearHistory()
}
