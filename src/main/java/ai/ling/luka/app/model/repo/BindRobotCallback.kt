/*
 * Handles the bind robot reply: on success it saves robotId as the robot udid, then posts true, or
 * posts false on error, under the given event type.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.BindRobotData
import app.settings.PreferenceStore

/**
 * 绑定机器人回调
 * @param eventType 事件类型
 * @param robotId 机器人 id
 */
internal class BindRobotCallback(
    val eventType: EventType,
    val robotId: String
) : Function3<BindRobotData?, ApiException?, String?, Unit> {
    override fun invoke(data: BindRobotData?, e: ApiException?, requestId: String?) {
        if (e != null) {
            ResponseEventPoster.postResult(false, eventType, e)
        } else {
            // The id is saved before posting, so listeners of the success event already find it
            // stored.
            PreferenceStore.setRobotUdid(robotId)
            ResponseEventPoster.postResult(true, eventType, e)
        }
    }
}
