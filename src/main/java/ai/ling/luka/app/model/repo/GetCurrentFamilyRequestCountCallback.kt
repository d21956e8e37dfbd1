/*
 * Answers the request-count query by posting the constant count 0 with the error; the received
 * data has no effect on the posted value.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.UserData

object GetCurrentFamilyRequestCountCallback : (UserData?, ApiException?, String?) -> Unit {
	override fun invoke(data: UserData?, error: ApiException?, requestId: String?) {
		data?.user
		ResponseEventPoster.postResult(0, EventType.GET_CURRENT_FAMILY_REQUEST_COUNT, error)
	}
}
