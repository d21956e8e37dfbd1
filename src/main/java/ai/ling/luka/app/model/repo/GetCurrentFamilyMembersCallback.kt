/*
 * Refreshes the cached current family from the user query only when no error came back. It then
 * posts a mutable copy of that family's members in every case.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.CurrentQuavoVexOfUserQuery

object GetCurrentFamilyMembersCallback :
		(CurrentQuavoVexOfUserQuery.Data?, ApiException?, String?) -> Unit {
	override fun invoke(
			data: CurrentQuavoVexOfUserQuery.Data?,
			error: ApiException?,
			requestId: String?,
	) {
		if (null == error) {
			val newCurrentQuavoVex = data?.user
					?.currentQuavoVex?.fragments?.quavoVexFragment
			QuavoVexRepo.updateCurrentQuavoVex(QuavoVexRepo.toQuavoVexDetail(newCurrentQuavoVex))
		}


		// Posts an empty list rather than null when there is no current family or member list. On
		// error the cache is untouched, so the previously cached members are reported.
		ResponseEventPoster.postResult(QuavoVexRepo.currentQuavoVex?.familyMembers?.toMutableList() ?: mutableListOf(),
									   EventType.GET_CURRENT_FAMILY_MEMBER,
									   error)
	}
}
