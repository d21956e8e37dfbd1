/*
 * Wraps a list of book records under the single property recordBooks.
 */
package ai.ling.luka.app.repo.entity

data class ApiBookCaptureEntityWrapper(
    val recordBooks: List<ApiBookCaptureEntity>
)
