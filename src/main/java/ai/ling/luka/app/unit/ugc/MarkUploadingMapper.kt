/*
 * Works as an Rx mapper. It marks the first book in a query result as uploading with zero
 * progress, between the realm's c() and d() calls, then returns the same results unchanged down
 * the chain.
 */
package ai.ling.luka.app.unit.ugc

import ai.ling.luka.app.db.BookCaptureDatabase
import ai.ling.luka.app.repo.entity.BookCaptureBook
import ai.ling.luka.app.repo.entity.captureStatusUploading
import io.reactivex.functions.Function
import io.realm.`as`

object MarkUploadingMapper : Function<`as`<BookCaptureBook>, `as`<BookCaptureBook>> {
    override fun apply(t: `as`<BookCaptureBook>) = markUploading(t)
    private fun markUploading(results: `as`<BookCaptureBook>): `as`<BookCaptureBook> {
        BookCaptureDatabase
            .realm()
            .let { realm ->
                if (!results.isEmpty()) {
                    // Empty results skip every realm call, including close(). Non-empty results
                    // get three field writes, all placed between c() and d().
                    realm.c()
                    results.firstOrNull()?.captureStatus = captureStatusUploading
                    results.firstOrNull()?.uploadingRecord = true
                    results.firstOrNull()?.uploadProgress = 0
                    realm.d()
                    realm.close()
                }
            }
        return results
    }
}
