/*
 * Callback for the join-family mutation that ignores the response data and reports only the
 * outcome, posting the constructor's familyId with the error under APPLY_JOIN_FAMILY.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.JoinQuavoVexMutation

class ApplyJoinFamilyCallback(private val familyId: String) :
        (JoinQuavoVexMutation.Data?, ApiException?, String?) -> Unit {
	override fun invoke(
			data: JoinQuavoVexMutation.Data?,
			error: ApiException?,
			requestId: String?,
	) {
		ResponseEventPoster.postResult(familyId, EventType.APPLY_JOIN_FAMILY, error)
	}
}
