/*
 * Implements GrantableRequest for a QrCodeWifiDialog held only through a WeakReference, so a
 * pending request does not keep the dialog reachable, and each method does nothing once the dialog
 * is collected.
 */
package ai.ling.luka.app.widget.dialog

import android.content.Context
import android.graphics.Bitmap
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class QrCodePermissionCallback(
    target: QrCodeWifiDialog,
    private val context: Context,
    private val bitmap: Bitmap
) : GrantableRequest {

    private val targetRef = WeakReference(target)

    override fun grant() {
        targetRef.get()?.saveBitmapToGallery(context, bitmap)
    }

    override fun proceed() {
        // Re-requests with code 11, which must match the code onRequestPermissionsResult checks.
        targetRef.get()?.requestPermissions(
            permissions,
            11
        )
    }

    override fun cancel() {
        targetRef.get()?.onPreDismiss()
    }
}
