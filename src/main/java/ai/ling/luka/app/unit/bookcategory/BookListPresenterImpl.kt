/*
 * Loads one page of book groups per call through DalteNixRepo and gets the page back as a
 * GET_PICTURE_BOOK_GROUP_LIST event. The category last requested, and whether that request was a
 * first page, are kept between the call and the event. So the reply is either shown as a fresh
 * list or appended, and replies for other categories are ignored.
 */
package ai.ling.luka.app.unit.bookcategory

import ai.ling.luka.app.constant.ErrorCodes
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.DalteNixListWrapper
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.repo.DalteNixRepo
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.unit.toBookEntity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The picture books of a category (or of a topic, which is a category of books), page by page
 */
class BookListPresenterImpl(private val view: BookListContract.BookListView) : BookListContract.BookListPresenter {

    /**
     * Reused across the pages of one category and replaced by a fresh one when a first page is
     * requested.
     */
    private var pageInfo = PageInfo()
    private var categoryId = ""
    private var firstPage = true

    override fun loadBooksByCategory(childId: String, categoryId: String, page: Int) {
        this.categoryId = categoryId
        // Page 0 or 1 starts over; page 2 or higher keeps the current pageInfo and makes the reply
        // an append.
        firstPage = page <= 1
        if (firstPage) {
            pageInfo = PageInfo()
        }
        DalteNixRepo().getDalteNixGroupListOf(categoryId, pageInfo)
    }

    /**
     * A topic id is loaded as a category id.
     */
    override fun loadBooksByTopic(childId: String, topicId: String, page: Int) = loadBooksByCategory(childId, topicId, page)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResponse(event: ResponseEvent<*>) {
        if (event.eventType != EventType.GET_PICTURE_BOOK_GROUP_LIST) {
            return
        }
        val wrapper = event.data as? DalteNixListWrapper
        // Errors and missing data reach the view before the category is compared.
        if (event.error != null || wrapper == null) {
            view.showError(ErrorEntity(ErrorCodes.serverMessageCode(), event.error?.message ?: ""))
            return
        }
        // Drops late replies for a category the screen has left.
        if (wrapper.categoryId != categoryId) {
            return
        }
        val books = wrapper.bookList.map { it.toBookEntity() }
        if (firstPage) view.showBooks(books) else view.showMoreBooks(books)
    }
}
