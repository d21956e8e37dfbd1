/*
 * Loads the user's favorite stories in pages from StoryRepo and renders each result, a FAVORITES
 * ResponseEvent received on the main thread, on a StoryFeedView. Before display, each story's
 * isOnShelf and isSupportPlay flags are set from its status. pageInfo drives the requests and
 * lastPageInfo holds the state from before a reload; the view can be null and is cleared on
 * detach.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.isFirstPage
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.repo.StoryRepo
import ai.ling.luka.app.presenter.contract.MicroChatBaseContract
import ai.ling.luka.app.presenter.contract.StoryFeedView
import org.greenrobot.eventbus.ThreadMode

class StoryListPresenter3(private var view: StoryFeedView?) : MicroChatBaseContract {

    private var pageInfo = PageInfo()
    private var lastPageInfo = PageInfo()

    init {
        view?.setPresenter(this)
    }

    override fun subscribe() {
        onViewAttached()
    }

    override fun detach() {
        onViewDetached()
        view = null
    }

    override fun onStart() {
        // Uses whatever pageInfo holds at the moment, without resetting it.
        StoryRepo.getFavStories(pageInfo)
    }

    override fun onLoad(forceUpdate: Boolean) {
        view?.showHint("")
        // keep the current page so a failed request can roll back to it
        lastPageInfo.refreshWith(pageInfo)
        // forceUpdate is ignored; every call restarts from the first page.
        pageInfo.reset()
        StoryRepo.getFavStories(pageInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showStoryList(responseEvent: ResponseEvent<Pair<Int, List<Story>>>) {
        if (responseEvent.eventType != EventType.FAVORITES) return
        val data = responseEvent.data?.second

        view?.hideHint()

        data?.let {
            it.forEach {story ->
                story.isOnShelf = story.status == ResourceStatus.NORMAL ||
                        story.status == ResourceStatus.FAKE_OFF_SHELF
                story.isSupportPlay = story.status != ResourceStatus.SKU_NOT_SUPPORT
            }

            // The pair's first element is the total, shown as 0 when it is absent.
            view?.showFeedTotal(responseEvent.data?.first ?: 0)

            if (pageInfo.isFirstPage()) {
                if (data.isEmpty()) {
                    view?.hideLoading()
                } else {
                    view?.showRefreshData(data)
                }
            } else {
                view?.showMoreData(data)
            }

            if (!pageInfo.hasNextPage) {
                view?.showEmpty()
            }
        } ?: run {
            if (lastPageInfo.isFirstPage()) {
                pageInfo.refreshWith(lastPageInfo)
                view?.showRetry()
            } else {
                view?.showEnd()
            }
        }
    }
}
