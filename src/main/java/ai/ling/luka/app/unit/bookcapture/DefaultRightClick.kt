/*
 * A no-op right-button handler that accepts a book and does nothing.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.repo.entity.BookCaptureBook

object DefaultRightClick : (BookCaptureBook) -> Unit {
    override operator fun invoke(book: BookCaptureBook) = Unit
}
