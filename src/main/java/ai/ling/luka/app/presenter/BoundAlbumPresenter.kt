/*
 * Loads bound-album categories and forwards them to a MainCategoryListView. loadCategories only
 * asks BoundAlbumRepo to fetch; the answer arrives later as an event on the main thread, so it is
 * seen only while subscribed. unsubscribe also drops the view, after which results are ignored.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.MainCategory
import ai.ling.luka.app.model.repo.BoundAlbumRepo
import ai.ling.luka.app.presenter.contract.ContentView
import ai.ling.luka.app.presenter.contract.MainCategoryListView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BoundAlbumPresenter(private var view: MainCategoryListView?) : ContentView {

    init {
        view?.setPresenter(this)
    }

    fun loadCategories() {
        BoundAlbumRepo.loadCategories()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCategoryListResult(categories: ResponseEvent<List<MainCategory>>) {
        // Other ResponseEvent types reach this subscriber too, so only bound-album category events
        // are handled.
        if (categories.eventType != EventType.BOUND_ALBUM_CATEGORY) {
            return
        }
        // An error or an empty list both show the empty state; a successful event with null data
        // leaves the view unchanged.
        if (categories.error == null)
            categories.data?.let {
                if (it.isEmpty()) {
                    view?.showEmptyCategories()
                } else {
                    view?.showCategories(it)
                }
            } else {
            view?.showEmptyCategories()
        }
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
        view = null
    }
}
