/*
 * Shows the Bluetooth-off screen and finishes on either FinishWifiBindEvent or
 * FinishBluetoothEvent. Backing out posts FinishBluetoothEvent first, so listeners such as
 * BluetoothNetworkingActivity close too.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.base.BaseEvent
import ai.ling.luka.app.model.entity.event.FinishBluetoothEvent
import ai.ling.luka.app.model.entity.event.FinishWifiBindEvent
import ai.ling.luka.app.page.fragment.BluetoothDisabledFragment
import android.graphics.Color

class BluetoothDisabledActivity : BaseActivity() {
    override fun start() {
        super.start()
        titleBar().setLeftBtnIconRes(R.drawable.ic_bluetooth_disabled_back)
        // Tints the back icon grey. The left click goes to onBackPressed, so the button and the
        // back key behave alike.
        titleBar().leftIcon.setColorFilter(Color.parseColor("#ACACAC"))
        titleBar().onLeftClick = {
            onBackPressed()
        }
        addFragment(BluetoothDisabledFragment())
    }

    override fun onEvent(event: BaseEvent) {
        super.onEvent(event)
        when (event) {
            is FinishWifiBindEvent -> {
                finish()
            }
            is FinishBluetoothEvent -> {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        FinishBluetoothEvent().post()
        // Finishes directly as well, without waiting for its own event handler.
        finish()
    }
}
