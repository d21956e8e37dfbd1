/*
 * Handles the unbind-robot response. On success it posts the removed device, which it finds in the
 * cached family list by family id and robot id, and then refreshes the cached current family from
 * the server's reply. On failure it posts null with the error.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.UnbindRobotMutation

class DeleteDeviceCallback(private val familyId: String, private val deviceId: String) :
        (UnbindRobotMutation.Data?, ApiException?, String?) -> Unit {
	override fun invoke(
			data: UnbindRobotMutation.Data?,
			error: ApiException?,
			requestId: String?,
	) {
		if (null == error) {
			// 在目标家庭的设备列表中找到被删除的设备并通知
			val list = QuavoVexRepo.quavoVexList.find { it.familyId == familyId }

			// If either the family or the device is missing from the cache, no DELETE_DEVICE event
			// is posted on success.
			list?.deviceList?.find { it.robotId == deviceId }?.let {
				ResponseEventPoster.postResult(it, EventType.DELETE_DEVICE, error)
			}

			// 获取服务器返回的当前家庭信息（家庭成员、设备等等）
			val newCurrentQuavoVex = data?.unbindRobot
					?.currentQuavoVex?.fragments?.quavoVexFragment
			// Replaces the current family even when the response lacks one, passing null to
			// toQuavoVexDetail.
			QuavoVexRepo.updateCurrentQuavoVex(QuavoVexRepo.toQuavoVexDetail(newCurrentQuavoVex))
		} else {
			ResponseEventPoster.postResult(null, EventType.DELETE_DEVICE, error)
		}
	}
}
