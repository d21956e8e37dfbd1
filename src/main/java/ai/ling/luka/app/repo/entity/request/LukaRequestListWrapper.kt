/*
 * Wraps a list of LukaRequest items under one data field, all sharing the same attribute type T.
 */
package ai.ling.luka.app.repo.entity.request

data class LukaRequestListWrapper<T> constructor(
    val data: List<LukaRequest<T>>
)
