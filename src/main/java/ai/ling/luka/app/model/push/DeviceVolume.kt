/*
 * Derives fakeVolume from volume and maxVolume (default 100) through AppFormatUtils.percentOf.
 */
package ai.ling.luka.app.model.push

import ai.ling.luka.app.extension.AppFormatUtils

data class DeviceVolume(var volume: Int) {
    var maxVolume: Int = 100

    val fakeVolume: Int
        get() = AppFormatUtils.percentOf(volume, maxVolume)
}
