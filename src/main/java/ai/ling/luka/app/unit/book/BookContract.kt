/*
 * Pairs the picture-book tab's view with its presenter: the presenter loads, and results reach the
 * view through the four show calls.
 */
package ai.ling.luka.app.unit.book

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.BannerEntity
import ai.ling.luka.app.repo.entity.BookCategoryEntity
import ai.ling.luka.app.repo.entity.BookTypeEntity

interface BookContract {

    interface BookView : BaseView<BookPresenter> {
        fun showBanners(bannerList: List<BannerEntity>)
        fun showBookTypes(bookTypeList: List<BookTypeEntity>)
        fun showBookCategories(bookList: List<BookCategoryEntity>)
        fun showError(error: ErrorEntity)
    }

    interface BookPresenter : BasePresenter {
        fun fetchBooks(childId: String)
        /**
         * Must be called before fetchBooks, because the result arrives as an event the presenter
         * only gets while registered; stop ends delivery.
         */
        fun start() = registerEventBus()
        fun stop() = unregisterEventBus()
    }
}
