/*
 * Shows the confirmation step for preparing a Wi-Fi connection over phone Bluetooth. It asks the
 * child-security alarm to stop on start and schedules its check again on destroy. Either a
 * finished Wi-Fi bind or a finished Bluetooth flow closes the screen.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseEvent
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.manager.robot.ChildSecurityAlarmManager
import ai.ling.luka.app.model.entity.event.FinishBluetoothEvent
import ai.ling.luka.app.model.entity.event.FinishWifiBindEvent
import ai.ling.luka.app.page.fragment.ConnectWiFiPrepareOfPhoneBluetoothConfirmFragment

class ConnectWiFiPrepareOfPhoneBluetoothConfirmActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        addPrepareFragment()
        // Balanced by scheduleCheck in onDestroy.
        ChildSecurityAlarmManager.requestStop()

        setTitle(getContextString(this, R.string.reset_orientation_reminder))
    }

    private fun addPrepareFragment() {
        val fragment = ConnectWiFiPrepareOfPhoneBluetoothConfirmFragment()
        showFragment(fragment)
    }

    override fun onEvent(event: BaseEvent) {
        super.onEvent(event)
        // Other events receive only the base handling.
        when(event) {
            is FinishWifiBindEvent -> {
                finish()
            }

            is FinishBluetoothEvent -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        ChildSecurityAlarmManager.scheduleCheck()
    }
}
