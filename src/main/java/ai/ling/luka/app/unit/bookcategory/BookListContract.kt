/*
 * Pairs the book list view with a presenter that loads by category or by topic, page by page.
 */
package ai.ling.luka.app.unit.bookcategory

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.BookEntity

interface BookListContract {

    interface BookListView : BaseView<BookListPresenter> {
        fun showBooks(bookList: List<BookEntity>)
        fun showMoreBooks(moreBookList: List<BookEntity>)
        fun showError(error: ErrorEntity)
    }

    interface BookListPresenter : BasePresenter {
        /**
         * A page of 1 or below is a first page, shown with showBooks; later pages go to
         * showMoreBooks.
         */
        fun loadBooksByCategory(childId: String, categoryId: String, page: Int)
        fun loadBooksByTopic(childId: String, topicId: String, page: Int)
        /**
         * Registration must surround loading, because results arrive as bus events.
         */
        fun start() = registerEventBus()
        fun stop() = unregisterEventBus()
    }
}
