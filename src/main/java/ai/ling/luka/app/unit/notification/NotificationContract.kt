/*
 * Declares the notification screen: the presenter loads pages and marks a message read, and the
 * view gets a refreshed list, an appended page, a load error or the id of the message read.
 */
package ai.ling.luka.app.unit.notification

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.PersonalMessageEntity

interface NotificationContract {

    interface NotificationView : BaseView<NotificationPresenter> {
        fun onRefreshSuccess(list: List<PersonalMessageEntity>)
        fun onLoadMoreSuccess(list: List<PersonalMessageEntity>)
        fun onLoadError(error: ErrorEntity)
        fun onMessageRead(id: String)
    }

    interface NotificationPresenter : BasePresenter {
        fun loadPage(page: Int)
        fun readMessage(id: String)
        fun start() = registerEventBus()
        fun stop() = unregisterEventBus()
    }
}
