package ai.ling.luka.app.model.entity.ui

import android.bluetooth.BluetoothDevice

/**
 * 蓝牙item
 * @param device 蓝牙设备
 * @param name 蓝牙名称
 * @param skuModel sku型号
 * @param status 蓝牙状态
 */
data class BluetoothItem(var device: BluetoothDevice, var name: String, var skuModel: SkuModel, var status: Status) {

    /**
     * Items compare equal whenever their devices do, whatever their name, skuModel or status.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // 只比较蓝牙的地址
        if (javaClass != other?.javaClass)
            return false

        if (device != (other as BluetoothItem).device)
            return false

        return true
    }

    /**
     * Hashes only the device to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return device.hashCode()
    }

    enum class Status {
        CONNECTED, PAIRING, DISCONNECTED
    }
}
