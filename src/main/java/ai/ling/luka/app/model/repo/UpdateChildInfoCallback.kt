/*
 * Builds a ChildInfo from the updated child the mutation returns, stores it through QuavoVexRepo
 * and posts it as UPDATE_CHILD_INFO.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.Sex
import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.ChildInfo
import ai.ling.luka.app.model.entity.ui.Gender
import app.quavovex.UpdateChildInfoMutation

object UpdateChildInfoCallback :
    (
        UpdateChildInfoMutation.UpdateChildInfoData?,
        ApiException?,
        String?
    ) -> Unit {

    override fun invoke(
        data: UpdateChildInfoMutation.UpdateChildInfoData?,
        exception: ApiException?,
        requestId: String?
    ) {
        // Missing data yields empty strings, so even a failed call stores and posts a ChildInfo
        // with an empty id.
        val newChild = ChildInfo(
            data?.updateChild()?.id() ?: "",
            data?.updateChild()?.nickname() ?: ""
        ).also {
            it.avatar = data?.updateChild()?.avatar()?.toString() ?: ""
            // A sex other than FEMALE or MALE, or a null one, maps to Gender.None.
            it.gender = when (data?.updateChild()?.gender()) {
                Sex.FEMALE -> Gender.Female
                Sex.MALE -> Gender.Male
                else -> Gender.None
            }
            it.birthday = data?.updateChild()?.birthday() ?: ""
        }

        QuavoVexRepo.updateChildInfo(newChild)

        EventDispatcher.postResult(newChild, EventType.UPDATE_CHILD_INFO, exception)
    }
}
