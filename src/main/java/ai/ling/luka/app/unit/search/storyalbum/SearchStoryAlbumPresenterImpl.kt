/*
 * Runs album searches through SearchSecondRepo and passes the answers to the view. A search call
 * only starts the request. The result arrives later as a ResponseEvent on the main thread, where
 * onResponse converts the albums and either replaces or extends the list. onResponse is only
 * called while the presenter is registered on the event bus.
 */
package ai.ling.luka.app.unit.search.storyalbum

import ai.ling.luka.app.constant.ErrorCodes
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.SearchEntity
import ai.ling.luka.app.model.entity.ui.SearchTypeEnum
import ai.ling.luka.app.model.repo.SearchSecondRepo
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.unit.toAlbumEntity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Albums found by a keyword, page by page. A query (from a link) searches by its "keyword".
 */
class SearchStoryAlbumPresenterImpl(private val view: SearchStoryAlbumContract.SearchStoryAlbumView) :
    SearchStoryAlbumContract.SearchStoryAlbumPresenter {

    /**
     * Paging state given to the repository. It is replaced only when a first page is asked for, so
     * later pages pass the same object again.
     */
    private var pageInfo = PageInfo()
    private var firstPage = true

    override fun searchByKeyword(keyword: String, page: Int) {
        // Any page of 1 or less counts as first: page 0 refreshes, page 2 appends.
        firstPage = page <= 1
        if (firstPage) {
            pageInfo = PageInfo()
        }
        SearchSecondRepo.getSearchList(keyword, SearchTypeEnum.ALBUM, pageInfo)
    }

    /**
     * A query without a "keyword" entry searches with an empty keyword.
     */
    override fun searchByQuery(query: HashMap<String, String>, page: Int) = searchByKeyword(query["keyword"] ?: "", page)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResponse(event: ResponseEvent<*>) {
        // Every ResponseEvent on the bus reaches this method, so other event types are skipped.
        if (event.eventType != EventType.GET_SEARCH_ALBUM_LIST) {
            return
        }
        val result = event.data as? SearchEntity
        // A missing payload, or one that is not a SearchEntity, is reported like a server error.
        // The message is empty when there is no error.
        if (event.error != null || result == null) {
            view.onError(ErrorEntity(ErrorCodes.serverMessageCode(), event.error?.message ?: ""))
            return
        }
        val albums = result.storyAlbumList.map { it.toAlbumEntity() }
        if (firstPage) view.onRefreshSuccess(albums) else view.onLoadMoreSuccess(albums)
    }
}
