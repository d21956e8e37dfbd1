/*
 * Shows the upload confirmation dialog on the fragment's manager and sets its confirm callback to
 * start the upload through triggerUpload.
 */
package ai.ling.luka.app.unit.bookcapture

import android.view.View
import org.jetbrains.anko._RelativeLayout

internal class UploadConfirmClick(private val layout: _RelativeLayout, private val owner: BookCaptureFragment) :
    (View?) -> Unit {

    override fun invoke(view: View?) {
        val dialog = owner.getUploadConfirmDialog()
        dialog.show(owner.fragmentManager)
        dialog.onConfirmClick = {
            owner.triggerUpload()
        }
    }

}
