/*
 * Runs inside an Anko async block. It copies the record directory into the book's capture
 * directory and zips that into a sibling .zip. On the UI thread it then either marks the book
 * uploading and shows the finish dialog or opens the record list; a failure shows the message as a
 * toast instead.
 */
package ai.ling.luka.app.unit.ugc

import ai.ling.luka.app.common.BookCaptureFiles
import ai.ling.luka.app.db.BookCaptureDatabase
import ai.ling.luka.app.repo.entity.BookCaptureBook
import ai.ling.luka.app.view.ToastUtils
import ai.ling.lib.skel.extension.Logger2 as Logger
import io.reactivex.functions.Consumer
import io.realm.`as`
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.enabled
import org.jetbrains.anko.startActivity
import java.io.File

class ZipRecordAction(private val fragment: RecordFragment) : (AnkoAsyncContext<RecordFragment>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<RecordFragment>) {
        val unzip = BookCaptureFiles.bookCaptureDir(fragment.book)
        // recordDir must be set before invoking; a null value throws here.
        BookCaptureFiles.copyDir(fragment.recordDir!!, unzip)
        val unzipDir = unzip.absolutePath ?: ""

        // Example: unzip directory /data/b1 gives zip path /data/b1.zip, and any stale file there
        // is deleted first.
        val zipFile = File(unzipDir + ".zip")
        if (zipFile.exists()) {
            Logger.info("删除旧的zip包: ${unzipDir}.zip")
            zipFile.delete()
        }

        BookCaptureFiles.zipDir(unzipDir, zipFile.absolutePath, false, {
            val recordId = BookCaptureFiles.dirNameOf(zipFile)
            fragment.activity?.runOnUiThread {
                fragment.hideProgress()
                fragment.saveRecordToDbFrom(unzipDir, recordId)
                fragment.nextPageButton.enabled = true
                if (fragment.hasBookUuid()) {
                    // With a book uuid, the finish dialog shows only after a loaded, non-empty
                    // result is marked uploading.
                    BookCaptureDatabase.queryBook(fragment.bookUuid)
                        .filter(NonEmptyRecordPredicate)
                        .firstElement()
                        .map(MarkUploadingMapper)
                        .subscribe(Consumer<`as`<BookCaptureBook>> { fragment.recordFinishDialog2.show(fragment.fragmentManager) })
                } else {
                    // Without a uuid, the record list opens with the book as an extra and this
                    // screen finishes.
                    fragment.activity.startActivity<RecordListActivity>(RecordActivity.EXTRAS.bookKey() to fragment.book)
                    fragment.activity?.finish()
                }
            }
        }, { message, _ ->
            fragment.activity?.runOnUiThread {
                fragment.nextPageButton.enabled = true
                ToastUtils.toast(message)
                fragment.hideProgress()
            }
        })
    }
}
