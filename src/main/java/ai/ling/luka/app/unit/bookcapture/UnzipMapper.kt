package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.common.unzip
import ai.ling.luka.app.repo.entity.BookCaptureBook
import ai.ling.lib.skel.extension.Logger2 as Logger
import io.reactivex.functions.Function
import java.io.File

class UnzipMapper(
    private val zipFile: File,
    private val targetDir: File
) : Function<BookCaptureBook, BookCaptureBook> {
    /**
     * The book passes through unchanged. If unzip throws, the zip is kept and the
     * error goes downstream.
     */
    override fun apply(book: BookCaptureBook): BookCaptureBook {
        unzip(zipFile, targetDir)
        Logger.debug("unzip file ${zipFile.absolutePath} succeed")
        // The archive is deleted only after unzip has returned.
        zipFile.delete()
        return book
    }
}
