/*
 * Posts the target families that parseApplyJoinTarget extracts from the family-loops query, with
 * the error, under GET_USER_FAMILY_LIST_BY_PHONE; nothing is cached here.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.FamilyLoopsQuery

object GetUserFamilyListCallback : (FamilyLoopsQuery.Data?, ApiException?, String?) -> Unit {
	override fun invoke(
			data: FamilyLoopsQuery.Data?,
			error: ApiException?,
			requestId: String?,
	) {
		ResponseEventPoster.postResult(QuavoVexRepo.parseApplyJoinTarget(data), EventType.GET_USER_FAMILY_LIST_BY_PHONE, error)
	}
}
