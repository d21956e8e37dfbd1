/*
 * Presenter contract requesting books for a category; isRefresh defaults to false.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface DalteNixListContract : BasePresenter {
    fun requestCategoryBooks(categoryId: String, isRefresh: Boolean = false)
}
