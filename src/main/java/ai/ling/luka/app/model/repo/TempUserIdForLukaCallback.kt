/*
 * Posts the temporary user id from the reply under GET_TEMP_TID.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.TempUserTidQuery

internal object TempUserIdForLukaCallback : Function3<TempUserTidQuery.Data?, ApiException?, String?, Unit> {
    override fun invoke(data: TempUserTidQuery.Data?, e: ApiException?, requestId: String?) {
        // Missing data, tempUser or id falls back to the fixed literal, which is also what an
        // error reply posts.
        val result = data?.tempUser()?.id() ?: "**"
        ResponseEventPoster.postResult(result, EventType.GET_TEMP_TID, e)
    }
}
