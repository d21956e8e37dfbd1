/*
 * Loads the family's notifications through AccountRepo and turns each known kind into a message
 * with a localized title and content. The results arrive as events, so start must have run first.
 * Marking a message read sends its id to the repo and, on success, tells the view the id that came
 * back. Paging stops at once, because any page after the first answers with an empty list.
 */
package ai.ling.luka.app.unit.notification

import ai.ling.luka.app.R
import ai.ling.luka.app.constant.ErrorCodes
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.ApplyJoinFamilyNotification
import ai.ling.luka.app.model.entity.ui.DeviceRemovedFromFamilyNotification
import ai.ling.luka.app.model.entity.ui.InviteJoinFamilyNotification
import ai.ling.luka.app.model.entity.ui.Notification
import ai.ling.luka.app.model.entity.ui.RemovedFromFamilyNotification
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.PersonalMessageEntity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The user's messages are the family's pending notifications; reading one marks it processed.
 * They come in one page.
 */
class NotificationPresenterImpl(private val view: NotificationContract.NotificationView) :
    NotificationContract.NotificationPresenter {

    override fun loadPage(page: Int) {
        // Page 2 or later never reaches the repo; the view gets an empty load-more list at once.
        if (page > 1) {
            view.onLoadMoreSuccess(emptyList())
            return
        }
        AccountRepo.fetchFamilyNotifications()
    }

    override fun readMessage(id: String) = AccountRepo.setNotificationProcessed(id)

    /**
     * Returns null for any kind not matched below, so those notifications are left out of the
     * list.
     */
    private fun toMessage(notification: Notification): PersonalMessageEntity? {
        // The invite text is filled with the processor's phone number and then the child's name,
        // and the removal text with the child's name only.
        val (title, content) = when (notification) {
            is InviteJoinFamilyNotification ->
                getAppString(R.string.ai_ling_luka_global_notification_invite_member_title) to
                        getAppString(R.string.ai_ling_luka_global_notification_invite_member_content)
                            .format(notification.processorPhoneNumber, notification.childName)
            is RemovedFromFamilyNotification ->
                getAppString(R.string.ai_ling_luka_global_notification_member_removed_title) to
                        getAppString(R.string.ai_ling_luka_global_notification_member_removed_content)
                            .format(notification.childName)
            is ApplyJoinFamilyNotification ->
                getAppString(R.string.ai_ling_luka_global_notification_apply_join_family_title) to
                        getAppString(R.string.ai_ling_luka_global_notification_apply_join_family_content)
            is DeviceRemovedFromFamilyNotification ->
                getAppString(R.string.ai_ling_luka_global_notification_device_removed_title) to
                        getAppString(R.string.ai_ling_luka_global_notification_device_removed_content)
            else -> return null
        }
        // The creation time is passed as its toString text.
        return PersonalMessageEntity(notification.id, title, content, "", "", false, notification.createAt.toString())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResponse(event: ResponseEvent<*>) {
        when (event.eventType) {
            EventType.GET_FAMILY_NOTIFICATIONS -> if (event.error == null) {
                // Data that is not a list gives an empty list, and items that are not
                // notifications, or are of an unknown kind, are dropped.
                val list = (event.data as? List<*>).orEmpty().filterIsInstance<Notification>().mapNotNull { toMessage(it) }
                view.onRefreshSuccess(list)
            } else {
                view.onLoadError(ErrorEntity(ErrorCodes.serverMessageCode(), event.error?.message ?: ""))
            }
            // A failure here is not reported to the view; only a success carrying a String reaches
            // onMessageRead.
            EventType.SET_NOTIFICATION_PROCESSED -> if (event.error == null) {
                (event.data as? String)?.let { view.onMessageRead(it) }
            }
            else -> {}
        }
    }
}
