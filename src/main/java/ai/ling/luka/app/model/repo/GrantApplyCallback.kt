/*
 * Handles the reply to approving a join request. On success it converts the returned fragment and
 * saves it through QuavoVexRepo, then always posts an APPROVE_JOIN_FAMILY_APPLY event with the
 * request id and any error.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.ApproveQuavoVexJoinRequestMutation

internal class GrantApplyCallback :
    Function3<ApproveQuavoVexJoinRequestMutation.Data?, ApiException?, String?, Unit> {

    override fun invoke(data: ApproveQuavoVexJoinRequestMutation.Data?, e: ApiException?, requestId: String?) {
        if (e == null && data != null) {
            val loopFragment = data.approveQuavoVexJoinRequest()?.quavoVex()?.fragments()?.quavoVexFragment()
            val quavoVexDetail = QuavoVexRepo.toQuavoVexDetail(loopFragment)
            QuavoVexRepo.saveQuavoVex(quavoVexDetail)
        }

        // This runs even on failure. The id is null when data is missing.
        ResponseEventPoster.postResult(
            data?.approveQuavoVexJoinRequest()?.id(),
            EventType.APPROVE_JOIN_FAMILY_APPLY,
            e
        )
    }

}
