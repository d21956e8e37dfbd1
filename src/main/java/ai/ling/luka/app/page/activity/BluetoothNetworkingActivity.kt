/*
 * Hosts the Bluetooth networking fragment. It finishes when FinishWifiBindEvent or
 * FinishBluetoothEvent arrives, so other screens can close it by posting either event.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.base.BaseEvent
import ai.ling.luka.app.model.entity.event.FinishBluetoothEvent
import ai.ling.luka.app.model.entity.event.FinishWifiBindEvent
import ai.ling.luka.app.page.fragment.BluetoothNetworkingFragment
import android.graphics.Color

class BluetoothNetworkingActivity : BaseActivity() {
    override fun start() {
        super.start()

        addFragment(BluetoothNetworkingFragment())
       // Tints the title-bar back icon with an eight-digit ARGB grey.
       titleBar().leftIcon.setColorFilter(Color.parseColor("#FFBABABA") )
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

}
