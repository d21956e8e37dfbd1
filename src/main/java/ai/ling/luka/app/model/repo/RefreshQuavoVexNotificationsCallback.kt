/*
 * Forwards a notifications query result to listeners: AccountRepo.parseNotifications converts the
 * raw notifications, which are posted as GET_FAMILY_NOTIFICATIONS with any exception, and
 * requestId is ignored.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.QuavoVexNotificationsQuery

object RefreshQuavoVexNotificationsCallback :
    (
        QuavoVexNotificationsQuery.Data?,
        ApiException?,
        String?
    ) -> Unit {

    override fun invoke(
        data: QuavoVexNotificationsQuery.Data?,
        exception: ApiException?,
        requestId: String?
    ) {
        EventDispatcher.postResult(
            AccountRepo.parseNotifications(data?.notifications()),
            EventType.GET_FAMILY_NOTIFICATIONS,
            exception
        )
    }
}
