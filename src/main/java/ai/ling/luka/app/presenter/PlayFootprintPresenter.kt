/*
 * Loads the play-footprint story list page by page from StoryRepo and shows each page through the
 * view. onStart requests with the current PageInfo. onLoad first copies it into cachedPageInfo and
 * resets it to the first page, then requests. showStoryList handles FOOT_MARK replies on the main
 * thread: it sets each story's shelf and play flags, then replaces or appends the list depending
 * on whether pageInfo is on its first page. When a reply carries no list, the saved copy decides
 * between a retry and an end state.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.isFirstPage
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.repo.StoryRepo
import ai.ling.luka.app.presenter.contract.PlayerContractView
import ai.ling.luka.app.presenter.contract.StoryListPageView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayFootprintPresenter(private var view: StoryListPageView?) : PlayerContractView {

    /**
     * Passed to StoryRepo on every request. The handler reads isFirstPage and hasNextPage from it
     * after each reply.
     */
    private var pageInfo: PageInfo = PageInfo()
    /**
     * Holds pageInfo as it was just before the last refresh reset it, so a failed refresh can be
     * rolled back.
     */
    private var cachedPageInfo: PageInfo = PageInfo()

    init {
        view?.setPresenter(this)
    }

    override fun onStart() {
        StoryRepo.getStoryFootPrints(pageInfo)
    }

    override fun onLoad(forceUpdate: Boolean) {
        view?.apply { showHint("") }
        // Order matters here. Copying after reset would cache the reset state and lose the
        // position to restore.
        cachedPageInfo.refreshWith(pageInfo)
        pageInfo.reset()
        StoryRepo.getStoryFootPrints(pageInfo)
    }

    override fun registerEventBus() {
        super<PlayerContractView>.registerEventBus()
    }

    override fun unregisterEventBus() {
        super<PlayerContractView>.unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showStoryList(responseEvent: ResponseEvent<Pair<Int, List<Story>>>) {
        if (EventType.FOOT_MARK == responseEvent.eventType) {
            with(responseEvent.data?.second) {
                this?.run {
                    forEach {
                        // NORMAL and FAKE_OFF_SHELF both count as on shelf, and only
                        // SKU_NOT_SUPPORT disables play. For example, a FAKE_OFF_SHELF story is
                        // both on shelf and playable.
                        it.isOnShelf = it.status == ResourceStatus.NORMAL || it.status == ResourceStatus.FAKE_OFF_SHELF
                        it.isSupportPlay = it.status != ResourceStatus.SKU_NOT_SUPPORT
                    }
                    view?.showTotalCount(responseEvent.data?.first ?: 0)
                    // A first-page reply replaces the list, or only hides loading when it is
                    // empty. Later pages are appended.
                    if (pageInfo.isFirstPage()) {
                        if (this.isEmpty()) {
                            view?.hideLoading()
                        } else
                            view?.showRefreshData(this)
                    } else {
                        view?.showMoreData(this)
                    }

                    // This runs after either branch, so the last page shows its data and also the
                    // empty state.
                    if (!pageInfo.hasNextPage) {
                        view?.showEmpty()
                    }
                } ?: run {
                    // No data: restore the previous page info when it was the first page
                    if (cachedPageInfo.isFirstPage()) {
                        pageInfo.refreshWith(cachedPageInfo)
                        view?.showRetry()
                    } else {
                        view?.showEnd()
                    }
                }
            }
        }
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun detachView() {
        unregisterEventBus()
        view = null
    }
}
