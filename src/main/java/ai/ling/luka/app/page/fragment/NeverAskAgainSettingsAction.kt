/*
 * Opens the system's main Settings screen through the dialog, without dismissing it or finishing
 * the activity.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import android.content.Intent
import android.provider.Settings

class NeverAskAgainSettingsAction(private val dialog: CenterCommonDialog) : () -> Unit {

    override fun invoke() {
        dialog.startActivity(Intent(Settings.ACTION_SETTINGS))
    }

}
