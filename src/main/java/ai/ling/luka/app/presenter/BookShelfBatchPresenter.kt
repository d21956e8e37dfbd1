/*
 * Sends batch add and batch remove requests for bookshelf entries by group id and turns the
 * replies into view calls. Each request method builds a new DalteNixRepo and returns at once. The
 * outcome arrives later as a ResponseEvent on the event bus, and reaches the two handlers only
 * after subscribe has registered this object. The handlers run on the main thread, check the event
 * type and then call the view; the list carried in the event is never read.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.DalteNixRepo
import ai.ling.luka.app.presenter.contract.LifecycleContract15
import ai.ling.luka.app.presenter.contract.SettingsView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BookShelfBatchPresenter(private var view: SettingsView) : LifecycleContract15 {
    /**
     * The ids are passed through as given, and an empty list is not checked here.
     */
    fun collectToBookShelf(dalteNixGroupIds: List<String>) {
        DalteNixRepo().collectToBookShelfBatchRequest(dalteNixGroupIds)
    }

    fun deleteFromBookShelf(dalteNixGroupIds: List<String>) {
        DalteNixRepo().deleteFromBookShelfBatchRequest(dalteNixGroupIds)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectToBookShelfBatcheResult(responseEvent: ResponseEvent<List<DalteNix>>) {
        // Both handlers receive every ResponseEvent<List<DalteNix>>, so each one filters on its
        // own event type.
        if (responseEvent.eventType != EventType.WEB_VIEW_COLLECT_BOOK_SHELF_BATCH) {
            return
        }
        responseEvent.let {
            if (it.error == null) {
                view.showSettingsSaved()
            } else {
                // Network failures and other errors go to the failure view, passing their message,
                // or an empty string when it is null.
                if (it.error is NetworkException) {
                    view.showSettingsFailure(it.error?.message ?: "")
                } else {
                    view.showSettingsFailure(it.error?.message ?: "")
                }
            }
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteFromBookShelfBatchResult(responseEvent: ResponseEvent<List<DalteNix>>) {
        // Same shape as the collect handler: success calls showSettingsEmpty, and any error calls
        // showSettingsError with the error message or an empty string.
        if (responseEvent.eventType != EventType.WEB_VIEW_DELETE_BOOK_SHELF_BATCH) {
            return
        }
        responseEvent.let {
            if (it.error == null) {
                view.showSettingsEmpty()
            } else {
                if (it.error is NetworkException) {
                    view.showSettingsError(it.error?.message ?: "")
                } else {
                    view.showSettingsError(it.error?.message ?: "")
                }
            }
        }
    }


    override fun subscribe() {
        registerEventBus()
    }

}
