/*
 * Declares the events a listener can receive about discovery, adapter readiness, connections,
 * bonding, incoming messages and errors, naming the device wherever one applies.
 */
package app.bluetooth

import android.bluetooth.BluetoothDevice

interface BluetoothCallback {
    fun onDiscoveryState(isStart: Boolean);
    fun onReady();
    fun onConnected(bluetoothDevice: BluetoothDevice);
    fun onDisconnected(bluetoothDevice: BluetoothDevice);
    fun onMessage(bluetoothDevice: BluetoothDevice, message: String);
    fun onClosed();
    fun onBondStatus(bluetoothDevice: BluetoothDevice, status: Int);
    fun onDiscovery(bluetoothDevice: BluetoothDevice);
    fun onError(code: Int, message: String);
}
