/*
 * Screen contract driven by a SearchTypeView presenter, receiving SearchEntity results to show or
 * add, a no-more flag and errors.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.SearchEntity

interface SearchMoreView : BaseView<SearchTypeView> {

    fun addResult(searchResult: SearchEntity)

    fun setNoMore(noMore: Boolean)

    fun showResult(searchResult: SearchEntity)

    fun showError(error: String)
}
