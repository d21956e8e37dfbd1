/*
 * A function object that returns a new BookCaptureUploadConfirmDialog on each call, suitable as a
 * lazy initializer.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.view.dialog.BookCaptureUploadConfirmDialog

object UploadConfirmDialogInitializer : () -> BookCaptureUploadConfirmDialog {

    override fun invoke(): BookCaptureUploadConfirmDialog {
        return BookCaptureUploadConfirmDialog()
    }
}
