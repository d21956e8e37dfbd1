/*
 * Opens the system Settings screen through the dialog's startActivity; the dialog is not dismissed
 * here.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import android.content.Intent
import android.provider.Settings

class OpenSettingsAction(
    private val dialog: CenterCommonDialog
) : () -> Unit {
    override fun invoke() {
        dialog.startActivity(Intent(Settings.ACTION_SETTINGS))
    }
}
