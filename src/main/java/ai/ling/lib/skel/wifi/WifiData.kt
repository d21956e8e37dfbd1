/*
 * Lists WiFi setup outcomes as a numeric code plus message, both mutable; DHCP and
 * CUSTOM_WIFI_DATA share code 20000, so code alone does not identify a constant.
 */
package ai.ling.lib.skel.wifi

enum class WifiData(var code: Int, var msg: String) {

    CAN_NOT_ENABLE_WIFI(20001, "can not enable WiFi"),
    CAN_NOT_FIND_SSID(20002, "can not discover specific ssid"),
    FORGET_WIFI_ERROR(20003, "forget WiFi error"),
    CONNECT_WIFI_ERROR(20004, "connect WiFi error"),

    DHCP(20000, "wait ip address available"),
    DHCP_TIMEOUT(20005, "get ip address timeout"),
    NETWORK_INACCESSIBLE(20006, "network inaccessible"),
    LOGIN_BIND_CERTIFICATE_EXCEPTION(20007, "ssl certificate error"),
    LOGIN_BIND_UNKNOWN_EXCEPTION(20008, ""),

    CUSTOM_WIFI_DATA(20000, "[null]");

    companion object {

        // 用自定义数据替换掉CUSTOM_WIFI_DATA的默认数据
        fun createWithDefaults(
            code: Int = 20000,
            msg: String = "[null]"
        ): WifiData {
            // Enum constants are process-wide singletons, so this overwrites the values every
            // holder of CUSTOM_WIFI_DATA sees; after two calls only the last code and msg remain.
            CUSTOM_WIFI_DATA.code = code
            CUSTOM_WIFI_DATA.msg = msg

            return CUSTOM_WIFI_DATA
        }

    }
}
