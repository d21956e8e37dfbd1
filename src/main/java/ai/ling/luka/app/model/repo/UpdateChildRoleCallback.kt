/*
 * On success, stores the role returned by the member-role mutation as the user's own role and
 * posts true under UPDATE_CHILD_INFO_ROLE; on an exception it posts false.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.UpdateMemberRoleMutation

object UpdateChildRoleCallback :
    (
        UpdateMemberRoleMutation.Data?,
        ApiException?,
        String?
    ) -> Unit {

    override fun invoke(
        data: UpdateMemberRoleMutation.Data?, exception: ApiException?, requestId: String?
    ) {
        if (exception == null) {
            // A null anywhere in this chain skips the role update, but the event still reports
            // true, because only the exception decides the flag.
            data?.updateMemberRole()?.fragments()?.familyMemberFragment()?.role()?.fragments()
                ?.roleFragment()?.let {
                QuavoVexRepo.setSelfRole(QuavoVexRepo.toRoleEntity(it))
            }
            EventDispatcher.postResult(
                true,
                EventType.UPDATE_CHILD_INFO_ROLE,
                exception
            )
        } else {
            EventDispatcher.postResult(
                false,
                EventType.UPDATE_CHILD_INFO_ROLE,
                exception
            )
        }
    }
}
