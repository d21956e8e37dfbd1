/*
 * Pairs a child id with an ISBN string in one immutable value.
 */
package ai.ling.luka.app.repo.entity.request

data class ScanBookEntity(
    val childId: String,
    val isbn: String,
)
