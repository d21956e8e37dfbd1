/*
 * Connects a story-list view to ScanBookRepo: loadByIsbn starts a repository lookup, and the
 * results come back as EventBus ResponseEvents that are delivered on the main thread. Each handler
 * picks out its own eventType and passes the outcome to the view. subscribe must run before any
 * result can arrive. onDestroy unregisters the presenter and drops the view, so any event that is
 * already queued reaches no view.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.repo.ScanBookRepo
import ai.ling.luka.app.presenter.contract.BookIsbnView
import ai.ling.luka.app.presenter.contract.StoryListView3
import org.greenrobot.eventbus.ThreadMode

/**
 * Implement of [BookIsbnView]
 */
class DalteNixPresenter(view: StoryListView3?)
    : BookIsbnView {

    /**
     * This is a nullable var so that onDestroy can clear it. Every call on it uses ?., so after
     * destroy each handler does nothing.
     */
    private var view: StoryListView3? = view

    init {
        // Gives the view a reference to this presenter as soon as it is built.
        view?.setPresenter(presenter = this)
    }

    override fun subscribe() {
        registerEventBus()
    }

    fun onDestroy() {
        unregisterEventBus()

        view = null
    }

    override fun loadByIsbn(isbn: String) {
        // A blank or whitespace-only ISBN such as "  " triggers neither the refresh nor the
        // request.
        if (isbn.isNotBlank()) {
            view?.onRefresh()
            ScanBookRepo.getBooksByIsbn(isbn)
        }
    }

    /**
     * Handle collect picture book result event.
     *
     * @param responseEvent Collect picture book result event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun collectBooksResult(responseEvent: ResponseEvent<DalteNixGroup>) {
        // EventBus matches subscribers by the parameter class, and generic arguments are erased.
        // So every ResponseEvent reaches all three handlers, and this check is what limits the
        // handler to its own result.
        if (EventType.COLLECT_PICTURE_BOOKS != responseEvent.eventType) {
            return
        }
        when {
            responseEvent.data != null -> {
                view?.collectSuccess()
            }
            else -> responseEvent.error?.let {
                // A null error message reaches the view as an empty string.
                view?.collectFailed(it.message ?: "")
            }
        }
    }

    /**
     * Handle delete book result event.
     * @param responseEvent delete book result event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteBooksResult(responseEvent: ResponseEvent<DalteNixGroup>) {
        if (EventType.DELETE_PICTURE_BOOKS != responseEvent.eventType) {
            return
        }
        when {
            responseEvent.data != null -> {
                view?.deleteBooksSuccess()
            }
            else -> responseEvent.error?.let {
                view?.deleteBooksFailed(it.message ?: "")
            }
        }
    }

    /**
     * Handle picture book result event.
     *
     * @param responseEvent Picture book result event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showBooksDialog(responseEvent: ResponseEvent<List<DalteNixGroup>>) {
        if (EventType.GET_BOOKS_BY_ISBN != responseEvent.eventType) {
            return
        }

        when {
            responseEvent.data != null -> {
                responseEvent.data?.forEach {
                    // An item is readable only when its status is NORMAL. Each group's current
                    // item and each of its books is checked separately, so a non-NORMAL current
                    // item can sit beside readable books.
                    it.currentDalteNix.readable = it.currentDalteNix.status == ResourceStatus.NORMAL
                    it.pictureBooks.forEach { book ->
                        book.readable = book.status == ResourceStatus.NORMAL
                    }
                }
                // The adjusted groups are handed over in a new mutable list, and a null list
                // becomes an empty one.
                view?.searchIsbnSuccess(responseEvent.data.orEmpty().toMutableList())
            }
            else -> responseEvent.error?.let {
                view?.onError(it.message ?: "")
            }
        }
    }
}
