package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.DalteNixGroup

/**
 * The presenter is DalteNixCategoryView, whose loader defaults forceUpdate to false.
 */
interface DalteNixListView : BaseView<DalteNixCategoryView> {
    fun showBooks(bookGroups: List<DalteNixGroup>)
    fun showMoreBooks(bookList: List<DalteNixGroup>)
    fun showDalteNixEmpty()
}
