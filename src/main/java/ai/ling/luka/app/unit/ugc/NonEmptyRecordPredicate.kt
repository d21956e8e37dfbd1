/*
 * Rx filter that passes results only once they are loaded and hold at least one book, before
 * MarkUploadingMapper runs.
 */
package ai.ling.luka.app.unit.ugc

import ai.ling.luka.app.repo.entity.BookCaptureBook
import io.reactivex.functions.Predicate
import io.realm.RealmResults

object NonEmptyRecordPredicate : Predicate<RealmResults<BookCaptureBook>> {
    override fun test(t: RealmResults<BookCaptureBook>) = hasRecords(t)

    private fun hasRecords(results: RealmResults<BookCaptureBook>) = results.isLoaded && !results.isEmpty()
}
