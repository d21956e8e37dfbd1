/*
 * Maps the list reply to Netease configs through QuavoVexRepo.toNeteaseConfig and posts the list,
 * with any error, under GET_ALL_DEVICES_NETEASE.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import account.Netease
import app.quavovex.AllDevicesNeteaseQuery

/**
 * 获取网易配置列表回调
 */
internal object AllDevicesNeteaseCallback : Function3<AllDevicesNeteaseQuery.AllDevicesNeteaseData?, ApiException?, String?, Unit> {
    override fun invoke(data: AllDevicesNeteaseQuery.AllDevicesNeteaseData?, e: ApiException?, requestId: String?) {
        val result = mutableListOf<Netease>()
        if (e == null) {
            result.clear()

            // Null data or a null neteases list adds nothing, so the list is empty both on error
            // and on an empty reply.
            data?.let { result.addAll(it.neteases()?.map { QuavoVexRepo.toNeteaseConfig(it.fragments().neteaseFragment()) }.orEmpty()) }
        }
        ResponseEventPoster.postResult(result, EventType.GET_ALL_DEVICES_NETEASE, e)
    }
}
