/*
 * Outcome of a player command; getMessage gives each value its hint.
 */
package ai.ling.luka.app.manager.robot

/**
 * 播放指令的发送结果
 */
enum class RobotPlayerSendMessageResult {
    Success,
    Busy,
    RobotOffline,
    Failure
}
