/*
 * Finishes a downloaded book zip on a background thread, then updates the UI on the main thread.
 * On the worker, it clears the book's old files, unzips into the book's local image directory,
 * refreshes the book's image list, deletes the zip and moves the pictures. On the main thread, it
 * saves the book, closes the progress dialog, and shows the image list fragment.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.common.unzip
import ai.ling.luka.app.extension.getLocalImagesDir
import ai.ling.luka.app.extension.updateBookImages
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.repo.UserGenerateDalteNixRepo
import org.jetbrains.anko.AnkoAsyncContext
import java.io.File

class DownloadZipSuccessBlock(private val layout: UserGenerateDalteNixImageLayout,
                              private val targetFile: File,
                              private val userGenerateBook: UserGenerateDalteNix) :
    (AnkoAsyncContext<DownloadZipTask>) -> Unit {

    override fun invoke(it: AnkoAsyncContext<DownloadZipTask>) {
        layout.run {
            // This runs before the unzip, so the cleanup cannot remove the files about to be
            // extracted.
            invokeDeleteBookFiles()
            unzip(targetFile, getLocalImagesDir(userGenerateBook))
            currentBook?.updateBookImages()
            // The zip is deleted only after extraction has read it.
            targetFile.delete()
            movePicturesToTemp()
            // Posting to a view moves the rest onto the main thread, which is required for dialog
            // and fragment changes.
            rlCameraContainer.post {
                // The insert only runs when currentBook is non-null, and its result is subscribed
                // to but ignored.
                currentBook?.apply { UserGenerateDalteNixRepo.insertUserGenerateDalteNix(this).subscribe() }
                progressDialog.dismissDialog()
                invokeShowImageList()

                fragment.childFragmentManager.beginTransaction()
                        .replace(rlImgListFragmentContainer.id, imageListFragment)
                        .commit()
            }
        }
    }
}
