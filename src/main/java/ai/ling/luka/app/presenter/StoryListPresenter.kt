/*
 * Loads stories for a set of tags from StoryRepo page by page and shows them on a
 * StoryTagListView. loadStories records whether the call is a refresh and then sends the request.
 * The main-thread handler reads that flag to choose the view method and to decide whether to
 * advance pageNumber.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.repo.StoryRepo
import ai.ling.luka.app.presenter.contract.StoryTagContract
import ai.ling.luka.app.presenter.contract.StoryTagListView
import org.greenrobot.eventbus.ThreadMode

class StoryListPresenter(view: StoryTagListView) : StoryTagContract {

    private val view: StoryTagListView = view

    private var isRefresh: Boolean = false

    /**
     * Next page to request, advanced only after a successful non-refresh load. For example, page 1
     * is requested, the response raises pageNumber to 2, and the next load asks for page 2.
     */
    private var pageNumber: Int = 1

    override fun loadStories(tagNames: List<String>, refresh: Boolean) {
        isRefresh = refresh
        if (isRefresh) {
            view.showHint("")
            // A refresh always requests page 1 and leaves pageNumber unchanged.
            StoryRepo.getStoryListByTag(tagNames, 1)
        } else {
            StoryRepo.getStoryListByTag(tagNames, pageNumber)
        }
    }

    override fun registerEventBus() = onViewAttached()


    override fun unregisterEventBus() = onViewDetached()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showStoryList(responseEvent: ResponseEvent<List<Story>>) {
        if (responseEvent.eventType != EventType.GET_STORY_BY_TAGS) {
            return
        }
        view.hideHint()
        responseEvent.error?.also {
            view.showTagEmpty()
        } ?: run {
            responseEvent.data?.also { hasData ->
                hasData.forEach {
                    // A story is on shelf only with NORMAL status, and it is playable unless its
                    // status is SKU_NOT_SUPPORT.
                    it.isOnShelf = it.status == ResourceStatus.NORMAL
                    it.isSupportPlay = it.status != ResourceStatus.SKU_NOT_SUPPORT
                }
                if (!isRefresh) {
                    pageNumber += 1
                    view.showStoryByTag(hasData)
                } else {
                    view.showMoreStories(hasData)
                }
            }
        }
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
    }
}
