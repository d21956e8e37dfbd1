/*
 * Turns a user lookup into a CandidateInfo for inviting. Missing fields become empty strings,
 * isInvited is true when the user id already appears among the current family's members, and
 * targetFamilyId is the current family's id. On error it posts null instead.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.CandidateInfo
import app.quavovex.UserBaseInfoQuery

object GetUserInfoByPhoneCallback : (UserBaseInfoQuery.Data?, ApiException?, String?) -> Unit {
	override fun invoke(data: UserBaseInfoQuery.Data?, error: ApiException?, requestId: String?) {
		if (null == error) {
			// Each field falls back to an empty string, so CandidateInfo always receives non-null
			// text.
			val id = data?.user?.id ?: ""
			val avatar = data?.user?.avatar?.toString() ?: ""
			val nickname = data?.user?.nickname ?: ""
			// 标记是否已经存在于成员列表中
			val inFamily = QuavoVexRepo.currentQuavoVex
					?.familyMembers?.any { it.userId == id } ?: false
			// Without a cached current family, both the target family id and the membership check
			// fall back to empty or false.
			val familyId = QuavoVexRepo.currentQuavoVex?.familyId ?: ""
			ResponseEventPoster.postResult(CandidateInfo(userId = id,
														 avatar = avatar,
														 nickname = nickname,
														 isInvited = inFamily,
														 targetFamilyId = familyId),
										   EventType.GET_USER_INFO_BY_PHONE,
										   error)
		} else {
			ResponseEventPoster.postResult(null, EventType.GET_USER_INFO_BY_PHONE, error)
		}
	}
}
