/*
 * Loads a paged album of book groups from DalteNixSpecialRepo and feeds it to an AlbumView.
 * getAlbumList copies loadPageInfo into pageInfo and sends the request. The response arrives on
 * the main thread through the @Subscribe handler, which restores that copy on error, or else
 * replaces or extends groups depending on loadPageInfo. After unsubscribe the view is null, so the
 * safe calls drop any later callbacks.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.DalteNixAlbum
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.repo.DalteNixSpecialRepo
import ai.ling.luka.app.presenter.contract.AlbumListView
import ai.ling.luka.app.presenter.contract.AlbumView
import org.greenrobot.eventbus.ThreadMode

class DalteNixSpecialPresenter(view: AlbumView?) : AlbumListView {

    private var view: AlbumView? = view

    init {
        view?.setPresenter(this)
    }

    private val pageInfo = PageInfo()

    private val loadPageInfo = PageInfo()

    private var groups = ArrayList<DalteNixGroup>()

    override fun registerEventBus() = onViewAttached()

    override fun unregisterEventBus() = onViewDetached()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAlbumListResult(responseEvent: ResponseEvent<DalteNixAlbum>) {

        if (responseEvent.eventType != EventType.PICTURE_BOOK_SPECIAL_TOPIC) {
            return
        }

        // On error, loadPageInfo is rolled back to the copy taken before the request, so the next
        // request starts from the paging state it had before the failed one.
        responseEvent.error?.also { ex ->
            loadPageInfo.refreshWith(pageInfo)
            view?.showError(ex.message ?: "")
        } ?: run {
            responseEvent.data?.also { hasData ->
                hasData.bookList.forEach {
                    // A group is readable only when the status of its current item is NORMAL.
                    it.currentDalteNix.readable = it.currentDalteNix.status == ResourceStatus.NORMAL
                }
                // Without a previous page this is the first page, so groups are replaced and the
                // whole album is shown; later pages are appended, and only the new groups are
                // passed to the view.
                if (!loadPageInfo.hasPreviousPage) {
                    groups.clear()
                    groups.addAll(hasData.bookList)
                    view?.showAlbumDetail(hasData)
                } else {
                    groups.addAll(hasData.bookList)
                    view?.showBookGroups(hasData.bookList)
                }

                if (!loadPageInfo.hasNextPage) {
                    view?.hideLoading()
                }
            } ?: run {
                view?.showLoading()
            }
        }
    }

    override fun getAlbumList(albumId: String, forceUpdate: Boolean) {
        // The copy is taken before any reset, so a failed forced update still restores the earlier
        // paging state.
        pageInfo.refreshWith(loadPageInfo)
        if (forceUpdate) {
            groups.clear()
            loadPageInfo.reset()
        }
        DalteNixSpecialRepo.getAlbumList(loadPageInfo, albumId)
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
        view = null
    }
}
