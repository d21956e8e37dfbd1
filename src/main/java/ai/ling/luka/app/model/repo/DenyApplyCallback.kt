/*
 * Singleton callback for rejecting a join request. It posts the rejected request's id from the
 * response, which is null when the data or its field is missing, together with any error.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.RejectQuavoVexJoinRequestMutation

object DenyApplyCallback : (RejectQuavoVexJoinRequestMutation.Data?, ApiException?, String?) -> Unit {
	override fun invoke(
			data: RejectQuavoVexJoinRequestMutation.Data?,
			error: ApiException?,
			requestId: String?,
	) {
		ResponseEventPoster.postResult(data?.rejectQuavoVexJoinRequest?.id, EventType.DENY_JOIN_FAMILY_APPLY, error)
	}
}
