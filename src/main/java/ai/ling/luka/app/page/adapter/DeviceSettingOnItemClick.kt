package ai.ling.luka.app.page.adapter

import ai.ling.luka.app.model.entity.ui.DeviceControlSetting

/**
 * 设备控制项点击事件
 */
internal object DeviceSettingOnItemClick : (DeviceControlSetting) -> Unit{
    /**
     * Single stateless instance that can be passed wherever a (DeviceControlSetting) -> Unit click
     * handler is expected.
     */
    override fun invoke(it: DeviceControlSetting) {
    }
}
