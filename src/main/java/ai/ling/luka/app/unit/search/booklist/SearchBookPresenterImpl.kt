/*
 * Sends each search to SearchSecondRepo with a shared pageInfo and turns the GET_SEARCH_BOOK_LIST
 * event into books. firstPage, set when the request is made, decides whether the view replaces or
 * appends. Results arrive only while the presenter is registered through start.
 */
package ai.ling.luka.app.unit.search.booklist

import ai.ling.luka.app.constant.ErrorCodes
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.SearchEntity
import ai.ling.luka.app.model.entity.ui.SearchTypeEnum
import ai.ling.luka.app.model.repo.SearchSecondRepo
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.unit.toBookEntity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Books found by a keyword, page by page. A query (from a link) searches by its "keyword".
 */
class SearchBookPresenterImpl(private val view: SearchBookContract.SearchBookView) : SearchBookContract.SearchBookPresenter {

    private var pageInfo = PageInfo()
    private var firstPage = true

    override fun searchByKeyword(childId: String, keyword: String, page: Int) {
        // Page 1 or less resets the paging; page 3, for example, keeps the current pageInfo and
        // only marks the result for appending.
        firstPage = page <= 1
        if (firstPage) {
            pageInfo = PageInfo()
        }
        SearchSecondRepo.getSearchList(keyword, SearchTypeEnum.BOOK, pageInfo)
    }

    /**
     * A query without a keyword entry searches with an empty string.
     */
    override fun searchByQuery(childId: String, query: HashMap<String, String>, page: Int) =
        searchByKeyword(childId, query["keyword"] ?: "", page)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResponse(event: ResponseEvent<*>) {
        if (event.eventType != EventType.GET_SEARCH_BOOK_LIST) {
            return
        }
        val result = event.data as? SearchEntity
        // A missing payload, or one that is not a SearchEntity, is reported like a server error.
        if (event.error != null || result == null) {
            view.showError(ErrorEntity(ErrorCodes.serverMessageCode(), event.error?.message ?: ""))
            return
        }
        val books = result.dalteNixGroupList.map { it.toBookEntity() }
        if (firstPage) view.showBooks(books) else view.appendBooks(books)
    }
}
