/*
 * Light timer settings, with times as strings that default to shared top-level constants.
 */
package ai.ling.luka.app.model.entity.ui

data class DeviceLightTurnOffSettings(
    var isTurnOnTimerLight: Boolean = false,
    var turnOffLightTime: String = defaultTurnOffTime,
    var turnOnLightTime: String = defaultTurnOnTIme
)
