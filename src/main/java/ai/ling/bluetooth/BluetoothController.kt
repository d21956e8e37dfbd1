package ai.ling.bluetooth

import app.bluetooth.BluetoothController2
import app.bluetooth.LingBluetooth

/**
 * The app's one Bluetooth controller (the JieLi SDK through [LingBluetooth]).
 */
object BluetoothController {
    private val controller: BluetoothController2 by lazy { LingBluetooth() }

    fun controller(): BluetoothController2 = controller
}
