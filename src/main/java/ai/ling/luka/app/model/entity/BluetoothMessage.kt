/*
 * Pairs a type string with a BindMessage payload, and lists event names that each carry a fixed
 * integer code.
 */
package ai.ling.luka.app.model.entity

import ai.ling.luka.app.model.push.BindMessage

data class BluetoothMessage(val type: String, val value: BindMessage) {

    enum class EVENT(val code: Int) {
        WIFI_INFO_RECEIVED(101),
        WIFI_CONNECT_SUCCESS(102),
        BOND_START(103),
        BOND_SUCCESS(104),
        WIFI_CONNECT_FAILED(201),
        DUPLICATE_BIND(10068),
        UNKNOWN(-999),
    }

}
