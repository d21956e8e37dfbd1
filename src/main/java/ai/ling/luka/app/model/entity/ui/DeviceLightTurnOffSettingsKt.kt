/*
 * Default light off and on times used by DeviceLightTurnOffSettings; JvmName sets the Java class
 * name.
 */
@file:JvmName("DeviceLightTurnOffSettingsKt")

package ai.ling.luka.app.model.entity.ui

val defaultTurnOffTime: String = "20:00"

val defaultTurnOnTIme: String = "24:00"
