/*
 * Asks PopupRepo for popups and passes the result to a PopupView. The answer comes back as a
 * POPUP_UPDATE event on the main thread, so it is received only between subscribe and unsubscribe.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PopupWrapper
import ai.ling.luka.app.model.repo.PopupRepo
import ai.ling.luka.app.presenter.contract.PopupContract
import ai.ling.luka.app.presenter.contract.PopupView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PopupPresenter(private var view: PopupView?) : PopupContract {

    fun refreshPopups() {
        PopupRepo.popups()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkPopupsResult(responseEvent: ResponseEvent<PopupWrapper>) {
        if (responseEvent.eventType != EventType.POPUP_UPDATE) {
            return
        }

        // An error hides any popup; a success with null data leaves the view unchanged.
        if (responseEvent.error == null) {
            responseEvent.data?.let { view?.showPopup(it) }
        } else {
            view?.hidePopup()
        }
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
    }
}
