/*
 * Opens either a networking-mode chooser or the connect guide, picked by the
 * "key_choose_networking_mode" extra. The child-security alarm is asked to stop while this screen
 * is open and is scheduled again when it is destroyed. A finished Wi-Fi bind or Bluetooth flow
 * closes the screen.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseEvent
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.manager.robot.ChildSecurityAlarmManager
import ai.ling.luka.app.model.entity.event.FinishBluetoothEvent
import ai.ling.luka.app.model.entity.event.FinishWifiBindEvent
import ai.ling.luka.app.page.fragment.ChooseNetworkingModeFragment
import ai.ling.luka.app.page.fragment.ConnectGuideFragment

class ConnectGuideActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        addConnectGuideFragment()

        // Paired with scheduleCheck in onDestroy, so alarm checks resume however the screen
        // closes.
        ChildSecurityAlarmManager.requestStop()

        setTitle(getContextString(this, R.string.rc00301))
    }

    private fun addConnectGuideFragment() {
        // A model with several networking modes first has the user choose one; the guide opens again for it.
        val fragment = if (intent.getBooleanExtra("key_choose_networking_mode", false)) ChooseNetworkingModeFragment() else ConnectGuideFragment()
        showFragment(fragment)
    }

    override fun onEvent(event: BaseEvent) {
        super.onEvent(event)
        // Events other than the two finish events get only the base handling.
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
