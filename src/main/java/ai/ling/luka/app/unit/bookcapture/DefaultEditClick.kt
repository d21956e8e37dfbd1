/*
 * A no-op edit-click handler that accepts a book and does nothing.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.repo.entity.BookCaptureBook

object DefaultEditClick : (BookCaptureBook) -> Unit {
    override operator fun invoke(book: BookCaptureBook) = Unit
}
