/*
 * Pairs a canMake flag and type code with an optional book list that may be null.
 */
package ai.ling.luka.app.repo.entity

data class SupportBookEntity(
    val canMake: Boolean,
    val type: Int,
    val data: List<Book>?
)
