/*
 * Enumerates three steps, from APP_SEND_WIFI_INFO_TO_DEVICE to DEVICE_CONNECTING.
 */
package ai.ling.luka.app.model.entity.ui

enum class NetworkingStep {
    APP_SEND_WIFI_INFO_TO_DEVICE, DEVICE_VERIFY_WIFI_PASSWORD, DEVICE_CONNECTING
}
