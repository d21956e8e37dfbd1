/*
 * Popup view driven by BookshelfView: shows popups and paged popup books, error, empty and loading
 * states, reads and sets the follow-read flag, and toggles popup visibility.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.Popup

interface PopupView2: BaseView<BookshelfView>, HintView {
    fun showPopupBooks(bookList: List<DalteNixGroup>)
    fun showPopups(popups: List<Popup>)
    fun showMorePopupBooks(moreBooks: List<DalteNixGroup>)
    fun showPopupError(errorMsg: String)
    fun showPopupEmpty()
    fun showPopupLoading()
    fun hidePopupLoading()
    fun isFollowReadOpen(): Boolean
    fun setFollowReadOpen(isFollowReadOpen: Boolean)
    fun setPopupVisible(visible: Boolean)
}
