/*
 * Posts the id returned by the password mutation as an UPDATE_PASSWORD event, null when data is
 * missing, with any exception passed through and requestId ignored.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.UpdateUserPasswordMutation

object UpdateUserPasswordCallback :
    (
        UpdateUserPasswordMutation.Data?,
        ApiException?,
        String?
    ) -> Unit {

    override fun invoke(
        data: UpdateUserPasswordMutation.Data?, exception: ApiException?, requestId: String?
    ) {
        EventDispatcher.postResult(
            data?.updateUserPassword()?.id(),
            EventType.UPDATE_PASSWORD,
            exception
        )
    }
}
