/*
 * Declares the operations a Bluetooth controller offers: setup with a scan filter, turning the
 * adapter on, registering listeners, scanning, connecting, querying connection state, sending
 * messages asynchronously, and clearing or resetting stored state.
 */
package app.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.Context

interface BluetoothController2 {
    fun init(context: Context, scanFilterData: String, );
    fun enableBluetooth(context: Context);
    fun addBluetoothCallback(bluetoothCallback: BluetoothCallback);
    fun removeBluetoothCallback(bluetoothCallback: BluetoothCallback);
    fun startScan(context: Context);
    fun stopScan(context: Context);
    fun connect(context: Context, bluetoothDevice: BluetoothDevice);
    fun isBluetoothEnabled(context: Context): Boolean;
    fun isDeviceConnected(bluetoothDevice: BluetoothDevice): Boolean;
    fun getConnectedDevice(context: Context): BluetoothDevice?;
    fun isConnected(context: Context): Boolean;
    /**
     * The outcome of the send arrives later through messageCallback, not as a return value.
     */
    fun sendMessageAsync(context: Context, message: String, defaultScanTimeout: Int, messageCallback: MessageCallback);
    fun clearHistory(context: Context);
    fun reset(context: Context);
    fun release();
}
