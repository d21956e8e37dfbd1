/*
 * Bookshelf presenter: loads the shelf for a source type, optionally forcing a refresh, records
 * visit time and toggles book following.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.api.type.BookshelfSourceTypeEnum
import ai.ling.luka.app.base.BasePresenter

interface BookshelfView : BasePresenter {
    fun isListenDalteNixSupported(): Boolean
    fun loadBookshelf(forceUpdate: Boolean, bookshelfSourceTypeEnum: BookshelfSourceTypeEnum)
    fun updateBookShelfVisitTime()
    fun setBookFollow(bookId: String, isOn: Boolean)
}
