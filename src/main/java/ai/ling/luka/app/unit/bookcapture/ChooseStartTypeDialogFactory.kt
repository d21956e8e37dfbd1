/*
 * Builds a capture-type dialog. Its left choice starts ScanBookActivity in scan-code mode, its
 * right choice starts TakeBookCoverActivity, and each choice dismisses the dialog after starting
 * its screen.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.unit.scanbook.ScanBookActivity
import ai.ling.luka.app.view.dialog.BookCaptureTypeDialog
import org.jetbrains.anko.startActivity

object ChooseStartTypeDialogFactory : () -> BookCaptureTypeDialog {
    override fun invoke(): BookCaptureTypeDialog = BookCaptureTypeDialog().apply {
        leftClickListener = {
            startActivity<ScanBookActivity>(
                    ScanBookActivity.typeKey() to ScanBookActivity.scanCodeType()
            )
            dismiss()
        }
        rightClickListener = {
            startActivity<TakeBookCoverActivity>()
            dismiss()
        }
    }
}
