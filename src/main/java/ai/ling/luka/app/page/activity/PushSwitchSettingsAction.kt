/*
 * A no-argument callback that, when invoked, asks its dialog to start the system Settings screen.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import android.content.Intent
import android.provider.Settings

/**
 * 从 [dialog] 打开系统设置页。
 */
internal class PushSwitchSettingsAction(private val dialog: CenterCommonDialog) : () -> Unit {
    override fun invoke() {
        dialog.startActivity(Intent(Settings.ACTION_SETTINGS))
    }
}
