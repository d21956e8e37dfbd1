/*
 * Uses the same user query as the members callback but reports the whole family. On success it
 * replaces the cached current family with the one in the response, then posts currentQuavoVex
 * under GET_FAMILY_HOME.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.CurrentQuavoVexOfUserQuery

object GetCurrentQuavoVexDataCallback :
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

		// On error the cache is left as it was, so the event carries the previously cached family,
		// which may be null.
		ResponseEventPoster.postResult(
				QuavoVexRepo.currentQuavoVex,
				EventType.GET_FAMILY_HOME,
				error)
	}
}
