/*
 * Shows the device version page and feeds it live data. Each robot boot-up message from
 * MessageManager is turned into a DeviceVersion and passed to the lazily created
 * DeviceUpgradeFragment via showDeviceVersion.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.push.DeviceVersion
import ai.ling.luka.app.page.fragment.DeviceUpgradeFragment
import ai.ling.messenger.MessageManager
import ai.ling.messenger.model.RobotBootUpMessageModel

class DeviceUpgradeActivity : CoordinatorActivity() {

    private val deviceUpgradeFragment by lazy { DeviceUpgradeFragment() }

    override fun start() {
        super.start()
        setTitle(getContextString(this, R.string.version_info))
        showFragment(deviceUpgradeFragment)

        // A fresh DeviceVersion is built for each boot-up message, so every message replaces the
        // whole displayed version.
        MessageManager.receiver.getBootUp().observe(this) { model: RobotBootUpMessageModel ->
            val fragment = deviceUpgradeFragment
            val version = DeviceVersion()
            version.romVersion = model.romVersion
            version.apkVersion = model.apkVersion
            // The version code arrives as text; "120" becomes 120, while a non-numeric or empty
            // string throws NumberFormatException and falls back to 0.
            version.apkVersionCode = try {
                model.apkVersionCode.toInt()
            } catch (e: NumberFormatException) {
                0
            }
            fragment.showDeviceVersion(version)
        }
    }
}
