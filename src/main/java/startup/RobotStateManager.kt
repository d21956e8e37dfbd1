/*
 * Answers whether the device is online and whether its message channel is up, and connects the
 * signed-in user's device when the home page starts.
 */
package startup

import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotStatus
import ai.ling.luka.app.manager.robot.connectMessenger
import android.app.Activity
import app.settings.PreferenceStore

/**
 * 设备状态：首页启动时连接设备，其余页面查询设备是否在线
 */
object RobotStateManager {

    /**
     * 设备在线（空闲或忙碌）
     */
    fun isRobotOnline(): Boolean = RobotManager.robotStatus.value.let {
        // Online and Busy count as online; every other status does not.
        it == RobotStatus.Online || it == RobotStatus.Busy
    }

    /**
     * 与设备的消息通道已连上
     */
    fun isReady(): Boolean = RobotManager.isConnecting()

    object AppInitializer {

        /**
         * 已登录且绑定了设备时，首页创建后即连接设备
         */
        fun init(activity: Activity) {
            // If the user is signed out or has no device, nothing is connected.
            if (!PreferenceStore.isLoggedIn() || !PreferenceStore.hasRobot()) {
                return
            }
            RobotManager.setRobotId(PreferenceStore.getRobotId())
            RobotManager.connectMessenger()
        }
    }
}
