/*
 * Searches stories by keyword through SearchSecondRepo. The list arrives as a
 * GET_SEARCH_STORY_LIST ResponseEvent on the main thread. onResponse then shows it as a new list
 * or appends it, depending on the page of the latest loadStories call. Results reach the presenter
 * only between subscribe and unsubscribe.
 */
package ai.ling.luka.app.unit.search.storylist

import ai.ling.luka.app.constant.ErrorCodes
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.SearchEntity
import ai.ling.luka.app.model.entity.ui.SearchTypeEnum
import ai.ling.luka.app.model.repo.SearchSecondRepo
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.unit.toStoryEntity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Stories found by a keyword, page by page
 */
class SearchStoryListPresenterImpl(private val view: SearchStoryListContract.SearchStoryListView) :
    SearchStoryListContract.SearchStoryListPresenter {

    /**
     * Starts again from a fresh PageInfo on each first-page load. For later pages the same object
     * is handed to the repository again.
     */
    private var pageInfo = PageInfo()
    private var firstPage = true

    override fun loadStories(keyword: String, page: Int) {
        // Page 1, 0 or a negative page all count as a refresh.
        firstPage = page <= 1
        if (firstPage) {
            pageInfo = PageInfo()
        }
        SearchSecondRepo.getSearchList(keyword, SearchTypeEnum.STORY, pageInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResponse(event: ResponseEvent<*>) {
        if (event.eventType != EventType.GET_SEARCH_STORY_LIST) {
            return
        }
        // A payload that is not a SearchEntity is treated like a failure, with an empty message
        // unless an error is attached.
        val result = event.data as? SearchEntity
        if (event.error != null || result == null) {
            view.showError(ErrorEntity(ErrorCodes.serverMessageCode(), event.error?.message ?: ""))
            return
        }
        val stories = result.storyList.map { it.toStoryEntity() }
        // Uses the flag of the most recent loadStories call.
        if (firstPage) view.showStories(stories) else view.appendStories(stories)
    }
}
