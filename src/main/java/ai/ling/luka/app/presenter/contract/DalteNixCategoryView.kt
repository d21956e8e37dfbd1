/*
 * Presenter that loads DalteNix by category id; forceUpdate defaults to false.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface DalteNixCategoryView : BasePresenter {
    fun getDalteNixByCategoryId(
        categoryId:String,
        forceUpdate: Boolean = false
    )
}
