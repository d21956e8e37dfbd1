/*
 * isDevicePlayingServiceAlive treats only Offline as unreachable, so Busy still counts.
 */
package ai.ling.luka.app.manager.robot

/**
 * 设备在线状态
 */
enum class RobotStatus {
    Online,
    Offline,
    Busy
}
