/*
 * Shows the Bluetooth listening-mode settings and schedules a child-security alarm check when the
 * screen is destroyed.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.manager.robot.ChildSecurityAlarmManager
import ai.ling.luka.app.page.fragment.DeviceBluetoothListeningModeFragment

class DeviceBluetoothListeningModeActivity : CoordinatorActivity() {

    override fun start() {
        super.start()

        setTitle(getContextString(this, R.string.bluetooth_listening_mode))
        showFragment(DeviceBluetoothListeningModeFragment())
    }

    override fun onDestroy() {
        super.onDestroy()

        ChildSecurityAlarmManager.scheduleCheck()
    }
}
