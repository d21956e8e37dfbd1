/*
 * Runs paged searches. search and loadMore both pass the shared pageInfo to SearchSecondRepo, and
 * results for the book, album and story lists come back as ResponseEvents. A new keyword saves the
 * current paging in lastPageInfo and resets pageInfo. An error restores pageInfo from that saved
 * copy, and clearKeyword resets all of this state.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.SearchEntity
import ai.ling.luka.app.model.entity.ui.SearchTypeEnum
import ai.ling.luka.app.model.entity.ui.isFirstPage
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.repo.SearchSecondRepo
import ai.ling.luka.app.presenter.contract.SearchMoreView
import ai.ling.luka.app.presenter.contract.SearchTypeView
import org.greenrobot.eventbus.ThreadMode

/**
 * Implementer of [SearchTypeView].
 */
class SearchMorePresenter(view: SearchMoreView?)
    : SearchTypeView {

    /**
     * onDestroy sets this to null, and every later call on it becomes a no-op.
     */
    private var view: SearchMoreView? = view
    /**
     * This is set only from a result's keyword, so search compares against the last answered
     * keyword, not the last one asked for.
     */
    private var keyWord: String = ""
    /**
     * Keeps the paging state from before the last reset, so a failed request can be rolled back to
     * it.
     */
    private val lastPageInfo = PageInfo()
    private val pageInfo = PageInfo()

    init {
        view?.setPresenter(presenter = this)
    }

    override fun subscribe() {
        registerEventBus()
    }

    fun onDestroy() {
        unregisterEventBus()

        view = null
    }

    override fun search(keyWord: String, searchType: SearchTypeEnum) {
        // If the keyword differs, paging is saved and then restarted. For example, after results
        // for "cat", a search for "dog" resets pageInfo, while repeating "cat" leaves it as is.
        if (keyWord != this.keyWord) {
            lastPageInfo.refreshWith(pageInfo)
            pageInfo.reset()
        }
        SearchSecondRepo.getSearchList(keyWord, searchType, pageInfo)
    }

    override fun clearKeyword() {
        keyWord = ""
        pageInfo.reset()
        lastPageInfo.reset()
    }

    /**
     * This uses pageInfo as it stands and takes no snapshot, so an error afterwards restores the
     * snapshot taken at the last keyword change.
     */
    override fun loadMore(keyWord: String, searchType: SearchTypeEnum) {
        SearchSecondRepo.getSearchList(keyWord, searchType, pageInfo)
    }

    /**
     * Handle search list result.
     *
     * @param searchResult Search list result event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSearchListResult(searchResult: ResponseEvent<SearchEntity>) {
        if (searchResult.eventType != EventType.GET_SEARCH_BOOK_LIST
            && searchResult.eventType != EventType.GET_SEARCH_ALBUM_LIST
            && searchResult.eventType != EventType.GET_SEARCH_STORY_LIST) {
            return
        }

        when {
            searchResult.error != null -> {
                // A failed request puts pageInfo back to the state saved before the last reset.
                pageInfo.refreshWith(lastPageInfo)
                view?.showError(searchResult.error?.message ?: "")
            }
            else -> {
                searchResult.data?.let {
                    keyWord = it.keyword
                    // On the first page the result goes to addResult, and on any later page it
                    // goes to showResult.
                    if (pageInfo.isFirstPage()) {
                        view?.addResult(it)
                    } else {
                        view?.showResult(it)
                    }
                    // "No more" is set when pageInfo reports no next page.
                    view?.setNoMore(!pageInfo.hasNextPage)
                }
            }
        }
    }
}
