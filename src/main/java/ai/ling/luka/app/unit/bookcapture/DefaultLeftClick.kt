/*
 * A no-op left-button handler that accepts a book and does nothing.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.repo.entity.BookCaptureBook

object DefaultLeftClick : (BookCaptureBook) -> Unit {
    override operator fun invoke(book: BookCaptureBook) = Unit
}
