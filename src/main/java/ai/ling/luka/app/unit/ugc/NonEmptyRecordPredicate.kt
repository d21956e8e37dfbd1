package ai.ling.luka.app.unit.ugc

import ai.ling.luka.app.repo.entity.BookCaptureBook
import io.reactivex.functions.Predicate
import io.realm.`as`

/**
 * Lets only non-empty query results reach the uploading step.
 */
object NonEmptyRecordPredicate : Predicate<`as`<BookCaptureBook>> {
    override fun test(t: `as`<BookCaptureBook>) = hasRecords(t)

    private fun hasRecords(results: `as`<BookCaptureBook>) = results.b() && !results.isEmpty()
}
