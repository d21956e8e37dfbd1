/*
 * Rebuilds the cached family list from the families-with-robots query and posts that same list
 * object under GET_CURRENT_USER_FAMILY_LIST.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.FamilyLoopsWithRobotsQuery

object GetCurrentUserFamilyListCallback :
		(FamilyLoopsWithRobotsQuery.Data?, ApiException?, String?) -> Unit {
	override fun invoke(
			data: FamilyLoopsWithRobotsQuery.Data?,
			error: ApiException?,
			requestId: String?,
	) {
		// The list is cleared before adding so no stale families remain. This also happens on
		// error, leaving only what parseFamilyLoops yields for the given data.
		QuavoVexRepo.quavoVexList.clear()
		QuavoVexRepo.quavoVexList.addAll(QuavoVexRepo.parseFamilyLoops(data))

		ResponseEventPoster.postResult(
				QuavoVexRepo.quavoVexList,
				EventType.GET_CURRENT_USER_FAMILY_LIST,
				error)
	}
}
