/*
 * Posts the sign-out mutation's result value under SIGN_OUT, passing any exception along; null
 * data gives a null result, and requestId is not read.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.SignOutMutation

object SignOutCallback :
    (
        SignOutMutation.SignOutData?,
        ApiException?,
        String?
    ) -> Unit {

    override fun invoke(
        data: SignOutMutation.SignOutData?,
        exception: ApiException?,
        requestId: String?
    ) {
        EventDispatcher.postResult(
            data?.signOut()?.result(),
            EventType.SIGN_OUT,
            exception
        )
    }
}
