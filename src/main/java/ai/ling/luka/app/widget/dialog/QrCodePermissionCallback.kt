package ai.ling.luka.app.widget.dialog

import android.content.Context
import android.graphics.Bitmap
import ed.a_2
import java.lang.ref.WeakReference

internal class QrCodePermissionCallback(
    target: QrCodeWifiDialog,
    private val context: Context,
    private val bitmap: Bitmap
) : a_2 {

    /**
     * Weak reference, so a pending callback does not keep the dialog reachable. Each method does
     * nothing once the dialog is collected.
     */
    private val targetRef = WeakReference(target)

    override fun a() {
        targetRef.get()?.saveBitmapToGallery(context, bitmap)
    }

    override fun proceed() {
        targetRef.get()?.requestPermissions(
            permissions,
            11
        )
    }

    override fun cancel() {
        targetRef.get()?.onPreDismiss()
    }
}
