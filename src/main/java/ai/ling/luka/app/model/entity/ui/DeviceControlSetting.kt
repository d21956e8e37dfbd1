/*
 * One device control setting; hasNew is declared in the body, so equals and copy ignore it.
 */
package ai.ling.luka.app.model.entity.ui

data class DeviceControlSetting(
    var name: String,
    var hint: String,
    var settingType: SettingType = SettingType.GENERAL_SETTING
) {
    var hasNew: Boolean = false
}
