package ai.ling.luka.app.model.entity.ui

/**
 * 设备免打扰模式的设置实体
 */
data class DeviceNotDisturbEntity(
    var isOpen: Boolean = true,
    var startTime: String = "20:00",
    var endTime: String = "06:00"
)
