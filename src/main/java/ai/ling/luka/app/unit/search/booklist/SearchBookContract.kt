/*
 * Declares the book search screen: the presenter searches by keyword or by a query map, one page
 * at a time, and the view replaces or appends books or shows an error.
 */
package ai.ling.luka.app.unit.search.booklist

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.BookEntity

interface SearchBookContract {

    interface SearchBookView : BaseView<SearchBookPresenter> {
        fun showBooks(bookList: List<BookEntity>)
        fun appendBooks(bookList: List<BookEntity>)
        fun showError(error: ErrorEntity)
    }

    interface SearchBookPresenter : BasePresenter {
        fun searchByKeyword(childId: String, keyword: String, page: Int)
        fun searchByQuery(childId: String, query: HashMap<String, String>, page: Int)
        fun start() = registerEventBus()
        fun stop() = unregisterEventBus()
    }
}
