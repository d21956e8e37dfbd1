/*
 * Opens the device upgrade screen, with no extras, from the activity hosting the given dialog. It
 * does nothing if the dialog has no activity.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.page.activity.DeviceUpgradeActivity
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import org.jetbrains.anko.internals.AnkoInternals

class DeviceUpgradeAction(private val dialog: CenterCommonDialog) : () -> Unit {
    override fun invoke() {
        dialog.activity?.let { activity ->
            AnkoInternals.internalStartActivity(activity, DeviceUpgradeActivity::class.java, emptyArray<Pair<String, Any?>>())
        }
    }
}
