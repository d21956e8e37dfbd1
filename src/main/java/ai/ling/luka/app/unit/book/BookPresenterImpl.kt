/*
 * Asks CategoryRepo for the book main categories and waits for the reply on EventBus; onResponse
 * maps it to book types for the view. fetchBooks returns before any data exists, so the presenter
 * must be registered through start first.
 */
package ai.ling.luka.app.unit.book

import ai.ling.luka.app.constant.ErrorCodes
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.MainCategory
import ai.ling.luka.app.model.entity.ui.MainCategoryType
import ai.ling.luka.app.model.repo.CategoryRepo
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.unit.toBookType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The picture-book tab: the book categories of the server, shown as book types
 */
class BookPresenterImpl(private val view: BookContract.BookView) : BookContract.BookPresenter {

    /**
     * childId is not used, so every child gets the same category list.
     */
    override fun fetchBooks(childId: String) = CategoryRepo.getMainCategories(MainCategoryType.BOOK)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResponse(event: ResponseEvent<*>) {
        if (event.eventType != EventType.GET_PICTURE_BOOK_MAIN_CATEGORY) {
            return
        }
        if (event.error == null) {
            // Data that is not a list, and items that aren't MainCategory, are dropped, so the
            // view may get an empty list.
            val categories = (event.data as? List<*>).orEmpty().filterIsInstance<MainCategory>()
            // Banners and categories always go out empty, which clears whatever the view had.
            view.showBanners(emptyList())
            view.showBookTypes(categories.map { it.toBookType() })
            view.showBookCategories(emptyList())
        } else {
            view.showError(ErrorEntity(ErrorCodes.serverMessageCode(), event.error?.message ?: ""))
        }
    }
}
