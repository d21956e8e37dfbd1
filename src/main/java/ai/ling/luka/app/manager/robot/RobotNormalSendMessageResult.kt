/*
 * Mirrors RobotPlayerSendMessageResult value for value, for commands that are not player commands.
 */
package ai.ling.luka.app.manager.robot

/**
 * 设置指令的发送结果
 */
enum class RobotNormalSendMessageResult {
    Success,
    Busy,
    RobotOffline,
    Failure
}
