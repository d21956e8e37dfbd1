/*
 * Gives Bluetooth controllers one shared way to report events: a subclass calls a protected handle
 * method, which posts a task to the main thread that calls the matching method on each registered
 * BluetoothCallback. Events therefore reach callbacks after they are reported, in the order they
 * were posted.
 */
package ai.ling.bluetooth

import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Looper
import app.bluetooth.BluetoothCallback
import app.bluetooth.BluetoothController2

/**
 * Base of the Bluetooth controllers: keeps the registered [BluetoothCallback]s and hands each event
 * the implementation reports (handle*) to all of them on the main thread.
 */
abstract class AbstractBluetooth : BluetoothController2 {

    private val callbacks = mutableListOf<BluetoothCallback>()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun addBluetoothCallback(bluetoothCallback: BluetoothCallback) {
        // Registering the same callback twice is ignored, so each event reaches it once.
        if (!callbacks.contains(bluetoothCallback)) callbacks.add(bluetoothCallback)
    }

    override fun removeBluetoothCallback(bluetoothCallback: BluetoothCallback) {
        callbacks.remove(bluetoothCallback)
    }

    /**
     * Drops every registered callback.
     */
    override fun release() {
        // Tasks already posted read the list only when they run, so after this they reach no
        // callback.
        callbacks.clear()
    }

    private fun dispatch(event: BluetoothCallback.() -> Unit) {
        // Iterates a copy, so a callback that removes itself or another callback during an event
        // does not disturb the loop.
        mainHandler.post { callbacks.toList().forEach { it.event() } }
    }

    protected fun handleDiscovery(bluetoothDevice: BluetoothDevice) = dispatch { onDiscovery(bluetoothDevice) }
    protected fun handleDiscoveryStatus(isStart: Boolean) = dispatch { onDiscoveryState(isStart) }
    protected fun handleConnected(bluetoothDevice: BluetoothDevice) = dispatch { onConnected(bluetoothDevice) }
    protected fun handleDisconnected(bluetoothDevice: BluetoothDevice) = dispatch { onDisconnected(bluetoothDevice) }
    protected fun handleDeviceMessage(bluetoothDevice: BluetoothDevice, message: String) = dispatch { onMessage(bluetoothDevice, message) }
    protected fun handleBondStatus(bluetoothDevice: BluetoothDevice, status: Int) = dispatch { onBondStatus(bluetoothDevice, status) }
    protected fun handleAdapterOn() = dispatch { onReady() }
    protected fun handleAdapterOff() = dispatch { onClosed() }
    protected fun handleError(code: Int, message: String) = dispatch { onError(code, message) }
}
