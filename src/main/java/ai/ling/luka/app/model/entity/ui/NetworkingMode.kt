/*
 * Lists the three networking modes: SIN_VOICE, QR_CODE and BLUETOOTH.
 */
package ai.ling.luka.app.model.entity.ui

enum class NetworkingMode {
    SIN_VOICE, QR_CODE, BLUETOOTH
}
