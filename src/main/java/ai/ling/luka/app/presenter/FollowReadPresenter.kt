/*
 * Pages through follow-read sentences or words for a book via EnglishEnlightenmentRepo and feeds
 * each page to a WeakContentListView. Every request carries the shared pageInfo. Results come back
 * as ResponseEvent objects on the main thread, and weakContents collects every page since the last
 * first page. lastPageInfo holds the paging state from before a forced reload, and any error
 * restores pageInfo from it.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.WeakContent
import ai.ling.luka.app.model.entity.ui.noMore
import ai.ling.luka.app.model.entity.ui.isFirstPage
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.EnglishEnlightenmentRepo
import ai.ling.luka.app.presenter.contract.BookContentContract
import ai.ling.luka.app.presenter.contract.WeakContentListView
import org.greenrobot.eventbus.ThreadMode

class FollowReadPresenter(private val view: WeakContentListView) : BookContentContract {

    private val pageInfo = PageInfo()
    private val lastPageInfo = PageInfo()
    private val weakContents = mutableListOf<WeakContent>()

    override fun subscribe() {
        onViewAttached()
    }

    override fun detach() {
        onViewDetached()
    }

    override fun loadBookContent(isSentence: Boolean, bookId: String, forceUpdate: Boolean) {
        // 重新执行pageInfo
        if (forceUpdate) {
            lastPageInfo.refreshWith(pageInfo)
            pageInfo.reset()
        }
        if (isSentence) {
            EnglishEnlightenmentRepo.fetchFollowReadSentences(bookId, pageInfo)
        } else {
            EnglishEnlightenmentRepo.fetchFollowReadWords(bookId, pageInfo)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getFollowReadContentsResult(result: ResponseEvent<List<WeakContent>>) {
        // Sentence and word results share this handler; events of any other type are ignored.
        if (result.eventType != EventType.GET_FOLLOW_READ_SENTENCES &&
                result.eventType != EventType.GET_FOLLOW_READ_WORDS) return

        if (result.error == null) {
            result.data?.let {
                if (pageInfo.isFirstPage()) {
                    // A first page replaces the cached list, and an empty first page only hides
                    // the loading state.
                    weakContents.clear()
                    if (it.isEmpty()) {
                        view.hideLoading()
                    } else {
                        view.showRefreshData(it)
                    }
                } else {
                    view.showMoreData(it)
                }
                weakContents.addAll(it)
                // noMore is checked after the page is added, so the last page is shown before
                // showEmpty.
                if (pageInfo.noMore) {
                    view.showEmpty()
                }
            }
        } else {
            when (result.error) {
                is NetworkException -> {
                    // A network error shows loading; other errors show retry on a first page and
                    // end on later pages.
                    view.showLoading()
                }
                else -> {
                    if (pageInfo.isFirstPage()) {
                        view.showRetry()
                    } else {
                        view.showEnd()
                    }
                }
            }
            // Any error rolls pageInfo back to the state saved in lastPageInfo, even if no forced
            // reload saved it.
            pageInfo.refreshWith(lastPageInfo)
        }
    }
}
