/*
 * Screen contract for a group list, with calls for the first list and for more groups, empty and
 * retry states, and hiding the loading indicator.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.DalteNixGroup

interface DalteNixGroupView2 : BaseView<DalteNixListContract>, HintView {
    fun showGroupList(bookList: List<DalteNixGroup>)
    fun showMoreGroups(bookList: List<DalteNixGroup>)
    fun showGroupEmpty()
    fun showGroupRetry()
    fun hideGroupLoading()
}
