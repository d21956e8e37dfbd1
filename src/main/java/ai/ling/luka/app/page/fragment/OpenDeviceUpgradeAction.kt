/*
 * Opens DeviceUpgradeActivity from the dialog's host activity; if the dialog has no activity, the
 * safe call skips the launch.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.page.activity.DeviceUpgradeActivity
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import org.jetbrains.anko.startActivity

internal class OpenDeviceUpgradeAction(
    private val dialog: CenterCommonDialog
) : () -> Unit {
    override fun invoke() {
        dialog.activity?.startActivity<DeviceUpgradeActivity>()
    }
}
