/*
 * Loads a story special topic page by page and shows it in the album view. onStart requests with
 * the current paging. onLoad saves the paging to backupPageInfo, resets it and requests again. The
 * reply arrives as an event on the main thread, where pageInfo decides between first-page and
 * load-more display, and some errors roll pageInfo back from the backup.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.entity.ui.isFirstPage
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.ListenRepo
import ai.ling.luka.app.presenter.contract.LifecycleAwareContract
import ai.ling.luka.app.presenter.contract.StoryAlbumView3
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ListenSpecialPresenter(private val view: StoryAlbumView3, private val specialId: String) : LifecycleAwareContract {

    private var pageInfo = PageInfo()

    private var backupPageInfo = PageInfo()

    override fun onStart() {
        ListenRepo.instance.getStorySynoLor(specialId, pageInfo)
    }

    /**
     * forceUpdate is not read, so every call restarts from the first page.
     */
    override fun onLoad(forceUpdate: Boolean) {
        view.showHint("")
        backupPageInfo.refreshWith(pageInfo)
        pageInfo.reset()
        ListenRepo.instance.getStorySynoLor(specialId, pageInfo)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetListenSpecialDataResult(responseEvent: ResponseEvent<StoryAlbum>) {
        if (responseEvent.eventType != EventType.STORY_SPECIAL_TOPIC) {
            return
        }

        view.hideLoading()
        if (responseEvent.error == null) {
            val data = responseEvent.data!!
            data.storyList.forEach {
                // Example: NORMAL gives on shelf and playable, SKU_NOT_SUPPORT gives neither, and
                // any other status gives playable but not on shelf.
                it.isOnShelf = it.status == ResourceStatus.NORMAL
                it.isSupportPlay = it.status != ResourceStatus.SKU_NOT_SUPPORT
            }

            view.showStoryTotal(data.totalCount)
            if (pageInfo.isFirstPage()) {
                view.showAlbum(data)
                if (data.storyList.isEmpty()) {
                    view.showEmpty()
                } else {
                    view.showRefreshData(data.storyList)
                }
            } else {
                view.showMoreData(data.storyList)
            }

            // This check follows either display path, so a single page with no next page shows its
            // data and then the no-more marker.
            if (!pageInfo.hasNextPage) {
                view.showNoMore()
            }
        } else {
            if (responseEvent.error is NetworkException) {
                view.showNetworkError()
            } else {
                // The backup holds the paging from before the last onLoad reset. Only when that
                // paging was on the first page is pageInfo restored and retry shown. Network
                // errors leave the paging unchanged.
                if (backupPageInfo.isFirstPage()) {
                    pageInfo.refreshWith(backupPageInfo)
                    view.showRetry()
                } else {
                    view.showLoadMoreError()
                }
            }

        }
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun onViewDetached() {
        unregisterEventBus()
    }
}
