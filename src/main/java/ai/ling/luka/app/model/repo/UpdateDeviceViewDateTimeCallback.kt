/*
 * Reports the outcome of updating a device's view time. It posts an UPDATE_VIEW_DEVICE_DATE_TIME
 * event with the quavoVexId given at construction and any error, and never reads the reply data.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.UpdateDeviceViewTimeMutation

internal class UpdateDeviceViewDateTimeCallback(private val quavoVexId: String) :
    Function3<UpdateDeviceViewTimeMutation.Data?, ApiException?, String?, Unit> {

    override fun invoke(
        data: UpdateDeviceViewTimeMutation.Data?,
        e: ApiException?,
        requestId: String?
    ) {
        ResponseEventPoster.postResult(
            quavoVexId,
            EventType.UPDATE_VIEW_DEVICE_DATE_TIME,
            e
        )
    }

}
