/*
 * Builds a new DeviceLightBrightness from lightOn and lightBrightness on every read.
 */
@file:JvmName("DeviceBaseInfoKt")

package ai.ling.luka.app.model.push

import ai.ling.luka.app.model.entity.ui.DeviceLightBrightness

val DeviceBaseInfo.deviceLightInfo: DeviceLightBrightness
    get() = DeviceLightBrightness(
        opened = lightOn,
        brightness = lightBrightness
    )
