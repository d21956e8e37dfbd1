/*
 * Loads a paged collection of topics from DalteNixSpecialCollectionRepo for a SynoLorView, using
 * the same copy-and-rollback paging as the album presenter. getAlbumList copies loadPageInfo into
 * pageInfo before requesting, and the main-thread handler restores that copy on error. Successful
 * pages either replace or extend topics depending on loadPageInfo.hasPreviousPage.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.DalteNixSynoLor
import ai.ling.luka.app.model.entity.ui.SynoLor
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.repo.DalteNixSpecialCollectionRepo
import ai.ling.luka.app.presenter.contract.AlbumListContract
import ai.ling.luka.app.presenter.contract.SynoLorView
import org.greenrobot.eventbus.ThreadMode

class DalteNixSynoLorPresenter(view: SynoLorView?) : AlbumListContract {

    private var view: SynoLorView? = view

    init {
        view?.setPresenter(this)
    }

    private val pageInfo = PageInfo()

    private val loadPageInfo = PageInfo()

    private var topics = ArrayList<SynoLor>()

    override fun registerEventBus() {
        onViewAttached()
    }

    override fun unregisterEventBus() {
        onViewDetached()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAlbumListResult(responseEvent: ResponseEvent<DalteNixSynoLor>) {
        if (responseEvent.eventType != EventType.PICTURE_BOOK_SPECIAL_COLLECTION_TOPIC) {
            return
        }
        // A failed request rolls loadPageInfo back and shows the topic error message, which is
        // blank when the exception has none.
        responseEvent.error?.also { ex ->
            loadPageInfo.refreshWith(pageInfo)
            view?.showTopicError(ex.message ?: "")
        } ?: run {
            responseEvent.data?.also { hasData ->
                if (!loadPageInfo.hasPreviousPage) {
                    topics.clear()
                    topics.addAll(hasData.bookList)
                    view?.showTopicBook(hasData)
                } else {
                    topics.addAll(hasData.bookList)
                    view?.showTopicList(hasData.bookList)
                }

                // After the last page the view is asked to show its retry state.
                if (!loadPageInfo.hasNextPage) {
                    view?.showTopicRetry()
                }
            } ?: run {
                // A response with neither an error nor data shows the empty state.
                view?.showTopicEmpty()
            }
        }
    }

    override fun getAlbumList(albumId: String, forceUpdate: Boolean) {
        pageInfo.refreshWith(loadPageInfo)
        // A forced update drops the accumulated topics and resets loadPageInfo after the copy is
        // taken, so a failure still restores the state from before the reset.
        if (forceUpdate) {
            topics.clear()
            loadPageInfo.reset()
        }
        DalteNixSpecialCollectionRepo.getAlbumList(loadPageInfo, albumId)
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
        view = null
    }
}
