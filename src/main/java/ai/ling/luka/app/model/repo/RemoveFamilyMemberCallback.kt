/*
 * Reports the outcome of removing a member. It ignores the reply data and posts a REMOVE_MEMBER
 * event with the removed user's id and any error, whether or not the call succeeded.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.KickOutUserFromQuavoVexMutation

internal class RemoveFamilyMemberCallback(private val userId: String) :
    Function3<KickOutUserFromQuavoVexMutation.Data?, ApiException?, String?, Unit> {

    override fun invoke(data: KickOutUserFromQuavoVexMutation.Data?, e: ApiException?, requestId: String?) {
        ResponseEventPoster.postResult(
            userId,
            EventType.REMOVE_MEMBER,
            e
        )
    }

}
