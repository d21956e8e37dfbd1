/*
 * Connects a NotificationView to AccountRepo for fetching family notifications and marking one as
 * processed. Results come back as EventBus events and are handled on the main thread. Each handler
 * checks eventType because every handler here takes ResponseEvent. Requests made before subscribe,
 * or after unsubscribe, never reach the view.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.Notification
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.presenter.contract.LifecycleAwareView
import ai.ling.luka.app.presenter.contract.NotificationView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotificationPresenter(private val view: NotificationView) : LifecycleAwareView {
    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
    }

    /**
     * 用户清除消息通知
     */
    fun clearNotifications() {
        // This requests the family notification list. The result arrives in
        // refreshNotificationsResult as GET_FAMILY_NOTIFICATIONS.
        AccountRepo.fetchFamilyNotifications()
    }

    /**
     * 用户确认消息通知已处理
     */
    fun setNotificationProcessed(notificationId: String) {
        AccountRepo.setNotificationProcessed(notificationId)
    }

    /**
     * 获取消息通知列表的结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshNotificationsResult(responseEvent: ResponseEvent<List<Notification>>) {
        if (responseEvent.eventType != EventType.GET_FAMILY_NOTIFICATIONS) return
        if (responseEvent.error == null) {
            // When the request succeeds but carries no data, the view is not updated. Otherwise
            // the view gets a mutable copy of the list.
            responseEvent.data?.run {
                view.showNotifications(this.toMutableList())
            }
        } else {
            // On failure the view's current list is cleared.
            view.clearNotifications()
        }
    }

    /**
     * 设置消息通知已读后
     * 设置消息通知已读结果。数据结果{[AccountRepo.setNotificationProcessed]}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notificationProcessResult(responseEvent: ResponseEvent<String>) {
        if (responseEvent.eventType != EventType.SET_NOTIFICATION_PROCESSED) return
        if (responseEvent.error == null) {
            view.onRefreshed()
        } else {
            // On failure the view is switched to its loading state rather than shown an error.
            view.showLoading()
        }
    }
}
