/*
 * Builds a UserInfoEntity from the profile update reply, updates the member avatar only when there
 * is no error, and posts the entity under the given event type.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import account.SnsEntity
import account.UserInfoEntity
import app.quavovex.CreateOrUpdateUserInfoMutation

/**
 * 创建或更新用户信息回调
 */
internal class CreateOrUpdateUserInfoCallback(
        val eventType: EventType
) : Function3<CreateOrUpdateUserInfoMutation.Data?, ApiException?, String?, Unit> {
    override fun invoke(data: CreateOrUpdateUserInfoMutation.Data?, e: ApiException?, requestId: String?) {
        val updateUserProfile = data?.updateUserProfile()

        // Takes the account of the last sns entry whose type is "wechat"; with no such entry it
        // stays empty.
        var savedAccount = ""
        updateUserProfile?.sns()?.forEach { sns ->
            if (sns.fragments().snsFragment().type() == "wechat") {
                savedAccount = sns.fragments().snsFragment().account()
            }
        }
        // Each missing field becomes an empty string, so an error reply still posts an entity with
        // blank values.
        val accountResult = UserInfoEntity(
                updateUserProfile?.id() ?: "",
                nickname = updateUserProfile?.nickname() ?: "",
                avatar = updateUserProfile?.avatar()?.toString() ?: "",
                sns = SnsEntity("wechat", savedAccount))
        // Runs only when no error is set.
        if (e == null) QuavoVexRepo.updateMemberAvatar(accountResult)
        ResponseEventPoster.postResult(accountResult, eventType, e)
    }
}
