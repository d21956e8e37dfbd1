/*
 * After pictures are reordered, keeps the book's cover file in step with the first picture,
 * renumbers the pages and saves the book. The cover work runs in the background, while renumbering
 * and saving run straight away on the calling thread without waiting for it.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.common.BookCaptureFiles
import java.io.File
import org.jetbrains.anko.doAsync

class CoverCopyAndRenumber(
    private val viewHolder: PictureListAdapter.PictureViewHolder,
    private val adapter: PictureListAdapter
) : () -> Unit {
    override fun invoke() {
        // Only acts when both the cover and the first picture's crop exist and they differ. Note
        // that the comparison uses the crop URI, while the copy below uses the origin URI.
        if (adapter.parent.fragment.getCoverImageUri() != null && adapter.getData()
                .firstOrNull()?.cropImageUri != null && adapter.parent.fragment.getCoverImageUri() != adapter.getData()
                .firstOrNull()?.cropImageUri
        ) {
            // Deletes the old cover, then overwrites the cover file with the new first picture.
            viewHolder.doAsync {
                File(adapter.parent.fragment.getCoverImageUri()).delete()

                File(adapter.getData().firstOrNull()?.originImageUri).copyTo(
                    BookCaptureFiles.coverFile(adapter.parent.fragment.getBook()?.bookUuid ?: ""),
                    overwrite = true
                )
            }
        }

        // Page numbers follow list order from zero, so a list of three pictures gets pages 0, 1
        // and 2.
        adapter.getData().forEachIndexed { index, bookCapturePicture ->
            bookCapturePicture.pageNumber = index
        }


        adapter.parent.fragment.getBook()?.also { book ->
            adapter.parent.fragment.getPresenter()?.run {
                // Calls f only when saveBook returns a non-null result.
                saveBook(book)?.run {
                    f()
                }
            }
        }
    }

}
