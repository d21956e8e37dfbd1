/*
 * Turns the role list reply into RoleEntity items, stores them through AccountRepo and posts them
 * under GET_ROLE_LIST.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.RoleEntity
import app.quavovex.RoleListQuery

internal object RoleListCallback : Function3<RoleListQuery.Data?, ApiException?, String?, Unit> {
    override fun invoke(data: RoleListQuery.Data?, e: ApiException?, requestId: String?) {
        val resultList = mutableListOf<RoleEntity>()
            data?.let {
                it.roles()?.forEach { role ->
                    resultList.add(RoleEntity(role.fragments().roleFragment().name(), role.fragments().roleFragment().localizedName()))
                }
            }

        // Not guarded by e, so a reply with null data stores and posts an empty list.
        AccountRepo.updateRoles(resultList)
        ResponseEventPoster.postResult(resultList, EventType.GET_ROLE_LIST, e)
    }
}
