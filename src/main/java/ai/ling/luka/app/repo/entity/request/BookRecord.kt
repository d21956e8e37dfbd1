/*
 * Carries a childId and bookId pair of strings as request data.
 */
package ai.ling.luka.app.repo.entity.request

data class BookRecord constructor(
    val childId: String,
    val bookId: String,
)
