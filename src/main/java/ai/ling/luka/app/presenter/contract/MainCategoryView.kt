/*
 * Category screen contract with three outcomes: a category list, an empty state, or an error
 * message string.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.MainCategory

interface MainCategoryView : BaseView<MainCategoryBaseContract>, HintView {
    fun showCategoryList(categories: List<MainCategory>)
    fun showCategoryEmpty()
    fun showCategoryError(errorMsg: String)
}
