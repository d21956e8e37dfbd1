package ai.ling.messenger

import ai.ling.messenger.defines.RobotCommand

/**
 * Send robot event status message from phone to robot.
 */
fun MessageSender.sendRobotEventStatus(targetId: String, callback: MessageCallback?) {
    // All four helpers in this file send a Command payload through sendRobotCommand; only the
    // command object differs.
    this.sendRobotCommand(targetId, RobotCommand.RobotEventStatus(), callback)
}

/**
 * Send request to sync audio info
 */
fun MessageSender.sendSyncAudioInfo(targetId: String, callback: MessageCallback?) {
    this.sendRobotCommand(targetId, RobotCommand.SyncAudioInfo(), callback)
}

/**
 * Send request to sync book info
 */
fun MessageSender.sendSyncBookInfo(targetId: String, callback: MessageCallback?) {
    this.sendRobotCommand(targetId, RobotCommand.SyncBookInfo(), callback)
}

/**
 * Send request to sync robot status
 */
fun MessageSender.sendRobotStatus(targetId: String, callback: MessageCallback?) {
    this.sendRobotCommand(targetId, RobotCommand.RobotStatus(), callback)
}
