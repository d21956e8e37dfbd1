/*
 * Posts the check password result under CHECK_PASSWORD, together with any error.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.CheckPasswordMutation

/**
 * 检查旧密码回调
 */
internal object CheckOldPwdCallback : Function3<CheckPasswordMutation.CheckPasswordData?, ApiException?, String?, Unit> {
    override fun invoke(data: CheckPasswordMutation.CheckPasswordData?, e: ApiException?, requestId: String?) {
        // The posted value is null when data, checkPassword or its result is missing, as on an
        // error reply.
        ResponseEventPoster.postResult(data?.checkPassword()?.result(), EventType.CHECK_PASSWORD, e)
    }
}
