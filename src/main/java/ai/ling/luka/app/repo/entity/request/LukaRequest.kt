/*
 * Pairs a type string with attributes of generic type T and an id that callers may leave out, in
 * which case it takes its default.
 */
package ai.ling.luka.app.repo.entity.request

data class LukaRequest<T> constructor(
    val type: String,
    val attributes: T,
    val id: String = ""
)
