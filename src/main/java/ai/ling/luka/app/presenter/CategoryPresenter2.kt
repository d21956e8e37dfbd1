/*
 * Gets either the full or the hot category list from CategoryRepo and passes it straight to the
 * view, with no event bus step in between.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.model.repo.CategoryRepo
import ai.ling.luka.app.presenter.contract.CategoryView

class CategoryPresenter2(private val view: CategoryView) : BasePresenter {

    fun loadCategories() {
        view.showCategories(CategoryRepo.getCategoryList())
    }

    fun loadHotCategories() {
        view.showCategories(CategoryRepo.getHotCategoryList())
    }
}
