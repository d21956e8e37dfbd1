/*
 * Light state whose brightness is mapped to BrightnessEnum on each call.
 */
package ai.ling.luka.app.model.entity.ui

data class DeviceLightBrightness(var opened: Boolean = false, var brightness: Int = 0) {

    fun brightnessEnum(): BrightnessEnum {
        return BrightnessEnum.parseBrightnessEnum(brightness)
    }
}
