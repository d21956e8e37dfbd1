/*
 * Caches the parsed applicants of the current family in QuavoVexRepo.applicantList and posts that
 * list with the error under GET_FAMILY_APPLICANT.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.CurrentQuavoVexDynamicMembersInfoQuery

object GetCurrentFamilyApplicantListCallback :
		(CurrentQuavoVexDynamicMembersInfoQuery.Data?, ApiException?, String?) -> Unit {
	override fun invoke(
			data: CurrentQuavoVexDynamicMembersInfoQuery.Data?,
			error: ApiException?,
			requestId: String?,
	) {
		// Runs even when error is set, so the cached list is replaced by whatever parseApplicants
		// returns for the given data.
		QuavoVexRepo.applicantList =
				QuavoVexRepo.parseApplicants(data).toMutableList()

		ResponseEventPoster.postResult(
				QuavoVexRepo.applicantList,
				EventType.GET_FAMILY_APPLICANT,
				error)
	}
}
