/*
 * Phone-to-robot requests written as extension functions on MessageSender. Most build a payload
 * model from their arguments, wrap it with PayloadHelper.createMessage under a payload type, and
 * pass it to send. The album-binding refresh and the book refresh instead go through
 * sendRobotCommand, which puts the command into a CommandMessageModel under the Command payload
 * type. None returns the message, so each caller learns of receipts and errors through its
 * callback. Every one fails through onError until MessageSender.configuration is set.
 */
package ai.ling.messenger

import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.defines.RobotCommand
import ai.ling.messenger.model.AlbumBoundChangedMessageModel
import ai.ling.messenger.model.ClassScheduleSyncMessageModel
import ai.ling.messenger.model.CloudDiskSyncMessageModel
import ai.ling.messenger.model.FavoriteChangedMessageModel
import ai.ling.messenger.model.FavoriteListSyncMessageModel
import ai.ling.messenger.model.RobotAccountUnbindingMessageModel
import ai.ling.messenger.model.RobotClassScheduleStartMessageModel
import ai.ling.messenger.model.VideoCoursePlayAudioMessageModel
import ai.ling.messenger.model.VideoCourseStartMessageModel

/**
 * Send robot's account unbinding from phone to robot.
 */
fun MessageSender.sendAccountUnbinding(targetId: String, callback: MessageCallback?) {
    // The unbinding model is built with no arguments, so the request is identified only by the
    // AccountUnbinding payload type.
    val payload = RobotAccountUnbindingMessageModel()
    this.send(targetId, PayloadHelper.createMessage(MessengerDefines.PayloadType.AccountUnbinding, payload), callback)
}

/**
 * Send album bound handler from phone to robot.
 */
fun MessageSender.sendAlbumBoundChanged(targetId: String, action: MessengerDefines.AlbumBoundChangedAction, boundTypeId: String, ids: List<String>, callback: MessageCallback?) {
    // Only action.action goes into the model, not the enum; boundTypeId and ids are passed as
    // given, an empty list included.
    val model = AlbumBoundChangedMessageModel(action.action, boundTypeId, ids)
    this.send(targetId, PayloadHelper.createMessage(MessengerDefines.PayloadType.AlbumBoundChanged, model), callback)
}

/**
 * Send class schedule start message from phone to robot
 */
fun MessageSender.sendRobotClassScheduleStart(targetId: String, callback: MessageCallback?) {
    val model = RobotClassScheduleStartMessageModel()
    this.send(targetId, PayloadHelper.createMessage(MessengerDefines.PayloadType.RobotClassScheduleStart, model), callback)
}

/**
 * Send request to sync cloud disk info
 */
fun MessageSender.sendCloudDiskSync(targetId: String, callback: MessageCallback?) {
    val model = CloudDiskSyncMessageModel()
    this.send(targetId, PayloadHelper.createMessage(MessengerDefines.PayloadType.CloudDiskSync, model), callback)
}

/**
 * Send favorite change
 */
fun MessageSender.sendFavoriteChanged(targetId: String, action: MessengerDefines.FavoriteChangedAction, ids: List<String>, callback: MessageCallback?) {
    // Like the album change, only action.action travels, here without a bound type id.
    val model = FavoriteChangedMessageModel(action.action, ids)
    this.send(targetId, PayloadHelper.createMessage(MessengerDefines.PayloadType.FavoriteChanged, model), callback)
}

/**
 * Send request to sync favorites info
 */
fun MessageSender.sendFavoriteListSync(targetId: String, callback: MessageCallback?) {
    val model = FavoriteListSyncMessageModel()
    this.send(targetId, PayloadHelper.createMessage(MessengerDefines.PayloadType.FavoriteListSync, model), callback)
}

/**
 * Send message to play audio.
 */
fun MessageSender.sendVideoCoursePlayAudio(targetId: String, courseId: String, unitId: String, partId: String, audioUrl: String, callback: MessageCallback?) {
    val model = VideoCoursePlayAudioMessageModel(courseId, unitId, partId, audioUrl)
    this.send(targetId, PayloadHelper.createMessage(MessengerDefines.PayloadType.VideoCoursePlayAudio, model), callback)
}

/**
 * Asks the robot to refresh album binding by sending the RefreshAlbumBindingInfo command through
 * sendRobotCommand rather than a dedicated payload type.
 */
fun MessageSender.sendRefreshAlbumBinding(targetId: String, callback: MessageCallback?) {
    this.sendRobotCommand(targetId, RobotCommand.RefreshAlbumBindingInfo(), callback)
}

/**
 * 发送刷新现场阅读
 */
fun MessageSender.sendRefreshBook(targetId: String, bookId: String, bookType: MessengerDefines.DalteNixType, isOnShelf: Boolean, callback: MessageCallback?) {
    // bookId, bookType and isOnShelf travel inside a RefreshBook command that sendRobotCommand
    // wraps.
    this.sendRobotCommand(targetId, RobotCommand.RefreshBook(bookId, bookType, isOnShelf), callback)
}

/**
 * Send request to sync class schedule info
 */
fun MessageSender.sendClassScheduleSync(targetId: String, callback: MessageCallback?) {
    // Paired with the ClassScheduleDataSync payload type, whose name differs from the model's.
    val model = ClassScheduleSyncMessageModel()
    this.send(targetId, PayloadHelper.createMessage(MessengerDefines.PayloadType.ClassScheduleDataSync, model), callback)
}

/**
 * Send video course start message.
 */
fun MessageSender.sendVideoCourseStart(targetId: String, courseId: String, unitId: String, partId: String, mode: MessengerDefines.VideoCoursePracticeMode, callback: MessageCallback?) {
    // Sent under the VideoCourseSync payload type; mode goes in as the enum itself, unlike the
    // action-based senders.
    val model = VideoCourseStartMessageModel(courseId, unitId, partId, mode)
    this.send(targetId, PayloadHelper.createMessage(MessengerDefines.PayloadType.VideoCourseSync, model), callback)
}
