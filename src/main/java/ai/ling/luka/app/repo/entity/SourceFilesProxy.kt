/*
 * Writes hashes of a book's source files onto the first stored capture-picture row for its uuid.
 * Set targetSourceFiles before calling updateBookDataToDb. Each file's extension picks the field:
 * json and zip files set hash fields, and a jpg sets the cover name.
 */
package ai.ling.luka.app.repo.entity

import ai.ling.luka.app.common.getFileMd5
import ai.ling.luka.app.common.jpgExtension
import ai.ling.luka.app.common.jsonExtension
import ai.ling.luka.app.common.zipExtension
import ai.ling.luka.app.db.BookCapturePictureDao
import java.io.File

object SourceFilesProxy {
    /**
     * Shared mutable list; null or empty leaves the row unchanged.
     */
    var targetSourceFiles: List<File>? = null

    fun updateBookDataToDb(bookUuid: String) {
        val booksSourceResult = BookCapturePictureDao.getPicturesByUuidSync(bookUuid)
        val book = booksSourceResult.firstOrNull()
        val realm = BookCapturePictureDao.getRealm()
        // The transaction commits and the realm closes even when no row matches.
        realm.beginTransaction()
        if (book != null) {
            targetSourceFiles?.forEach {
                when (it.extension) {
                    jsonExtension -> {
                        book.contentJsonMd5 = getFileMd5(it)
                    }
                    zipExtension -> {
                        book.imageZipMd5 = getFileMd5(it)
                    }
                    jpgExtension -> {
                        book.coverName = "${getFileMd5(it)}.${jpgExtension}"
                    }
                }
            }
        }
        realm.commitTransaction()
        realm.close()
    }
}
