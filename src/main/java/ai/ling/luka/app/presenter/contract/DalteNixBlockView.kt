/*
 * A paged list view of DalteNixBlock items that also supplies a book title string.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.DalteNixBlock

interface DalteNixBlockView : BaseView<PresenterAwareContract>, PagedListView<DalteNixBlock> {
    fun getBookTitle(): String
}
