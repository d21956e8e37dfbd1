/*
 * Screen contract driven by a HistoryView presenter that shows a SearchEntity list or an error.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.SearchEntity

interface SearchResultView : BaseView<HistoryView> {

    fun showSearchResults(searchList: List<SearchEntity>)


    fun showError(error: String)

}
