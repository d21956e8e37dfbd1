/*
 * A shared placeholder whose names are "0" and codes are 0, so its hasNewVersion is false.
 */
@file:JvmName("DeviceVersionInfoKt")

package ai.ling.luka.app.model.entity.ui

val unknowVersion: DeviceVersionInfo = DeviceVersionInfo("0", 0, "0", 0)
