package ai.ling.luka.app.repo

import app.settings.PreferenceStore

/**
 * 当前绑定的设备型号
 */
object BleRepository {

    /**
     * 没有绑定设备时为 null
     */
    fun deviceType(): String? = if (PreferenceStore.hasRobot) PreferenceStore.sku.name.lowercase() else null
}
