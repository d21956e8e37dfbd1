/*
 * Wraps a single LukaRequest under a data field, the one-item counterpart of
 * LukaRequestListWrapper.
 */
package ai.ling.luka.app.repo.entity.request

data class LukaRequestWrapper<T> constructor(
    val data: LukaRequest<T>
)
