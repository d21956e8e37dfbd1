/*
 * Copies the avatar upload credentials from the reply into an AppAvatarStsEntity and posts it,
 * with any error, under the event type given at construction.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.AppAvatarStsEntity
import app.quavovex.AppAvatarStsQuery

/**
 * 上传头像的密钥信息回调
 */
internal class AppAvatarStsCallback(
        val eventType: EventType
) : Function3<AppAvatarStsQuery.Data?, ApiException?, String?, Unit> {
    override fun invoke(data: AppAvatarStsQuery.Data?, e: ApiException?, requestId: String?) {
        // If data is null or the reply is not an AsAppAvatarStsType, avatarSts is null and every
        // field below becomes an empty string.
        val avatarSts = (data?.appAvatarSts() as? AppAvatarStsQuery.AsAppAvatarStsType)
        val result = AppAvatarStsEntity(avatarSts?.avatarPath() ?: "").apply {
            accessKeyId = avatarSts?.accessKeyId() ?: ""
            accessKeySecret = avatarSts?.accessKeySecret() ?: ""
            expiration = avatarSts?.expiration() ?: ""
            securityToken = avatarSts?.securityToken() ?: ""
            endpoint = avatarSts?.endpoint() ?: ""
            bucket = avatarSts?.bucket() ?: ""
            avatarPath = avatarSts?.avatarPath() ?: ""
        }
        // The entity is posted even when e is set.
        ResponseEventPoster.postResult(result, eventType, e)
    }
}
