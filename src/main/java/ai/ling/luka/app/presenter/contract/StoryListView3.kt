package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.DalteNixGroup

/**
 * Bound to BookIsbnView, so the stories it shows come from an ISBN lookup presenter.
 */
interface StoryListView3 : BaseView<BookIsbnView> {

    fun showLoading()

    fun onRefresh()

    fun hideLoading()

    fun showError(errMsg: String)

    fun onError(errMsg: String)

    fun showWarning(errMsg: String)

    fun showStories(bookList: List<DalteNixGroup>)
}
