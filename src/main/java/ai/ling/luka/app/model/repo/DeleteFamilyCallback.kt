/*
 * Handles the leave-family response. On success it drops every cached family with a matching
 * familyId, replaces the current family with the one the server returns, and posts that current
 * family. On failure it posts null with the error.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.LeaveQuavoVexMutation

class DeleteFamilyCallback(private val familyId: String) :
        (LeaveQuavoVexMutation.Data?, ApiException?, String?) -> Unit {
	override fun invoke(
			data: LeaveQuavoVexMutation.Data?,
			error: ApiException?,
			requestId: String?,
	) {
		if (null == error) {
			// 本地数据的家庭移除
			QuavoVexRepo.quavoVexList.removeAll { it.familyId == familyId}

			// 更新成本次请求返回的当前家庭信息
			QuavoVexRepo.updateCurrentQuavoVex(
					QuavoVexRepo.toQuavoVexDetail(data?.leaveQuavoVex?.fragments?.quavoVexFragment)
			)

			// Reads currentQuavoVex after updateCurrentQuavoVex, so the event carries whatever
			// that update left there.
			ResponseEventPoster.postResult(QuavoVexRepo.currentQuavoVex, EventType.LEAVE_FAMILY_LOOP, error)
		} else {
			ResponseEventPoster.postResult(null, EventType.LEAVE_FAMILY_LOOP, error)
		}
	}
}
