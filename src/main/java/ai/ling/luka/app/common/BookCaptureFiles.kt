package ai.ling.luka.app.common

import ai.ling.lib.skel.extension.createDirectories
import ai.ling.luka.app.repo.entity.BookPageEntity
import java.io.File

/**
 * The user's own recording of a book (the "trial" voice): one audio file a page, named in page
 * order, in the book's folder under [ugcDir]
 */
object BookCaptureFiles {

    private const val TRIAL = "trial"

    fun trialTag() = TRIAL

    fun ugcVoiceDir(bookId: String): File = File(ugcDir, "$bookId/voices/$TRIAL").createDirectories()

    fun hasAllPageAudios(dir: File, pages: List<BookPageEntity>): Boolean =
        (dir.listFiles()?.count { it.isFile } ?: 0) >= pages.size
}
