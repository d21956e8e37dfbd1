/*
 * Names the two ways Bluetooth network setup can fail.
 */
package ai.ling.luka.app.model.entity.ui

/**
 * 蓝牙配网异常
 */
enum class BluetoothNetworkingError {
    BLUETOOTH_DEVICE_NOT_FOUND,
    BLUETOOTH_DISCONNECTED
}
