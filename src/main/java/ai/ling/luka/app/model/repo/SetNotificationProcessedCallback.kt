/*
 * Posts the id of the notification the mutation marked processed as a SET_NOTIFICATION_PROCESSED
 * event; with missing data the id is null, the exception travels along and requestId is unused.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import quavovex.SetNotificationProcessedMutation

object SetNotificationProcessedCallback :
    (
        SetNotificationProcessedMutation.Data?,
        ApiException?,
        String?
    ) -> Unit {

    override fun invoke(
        data: SetNotificationProcessedMutation.Data?,
        exception: ApiException?,
        requestId: String?
    ) {
        EventDispatcher.postResult(
            data?.setNotificationProcessed()?.id(),
            EventType.SET_NOTIFICATION_PROCESSED,
            exception
        )
    }
}
