/*
 * Sends story audio to the device through RobotPlayer, or stops playback there. Each request is a
 * play list or a simple command. Its RobotPlayerSendMessageResult goes to a callback: the
 * constructor's completion for pushStory and pushStories, and the caller's messageSend for the
 * other two methods.
 */
package ai.ling.luka.app.unit.webview

import ai.ling.luka.app.manager.robot.RobotPlayer
import ai.ling.luka.app.manager.robot.RobotPlayerSendMessageResult
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.defines.AudioBindingCategoryId
import ai.ling.messenger.model.SimpleAudioMessageModel

/**
 * 网页里的故事推到设备播放，或停止设备播放；结果由 completion 交回
 */
class PushPlayHelper(private val completion: (RobotPlayerSendMessageResult) -> Unit = {}) {

    // One player per helper. Every send in this class goes through it.
    private val player = RobotPlayer()

    // Delegates to pushDevicePlay and reports through the constructor's completion.
    fun pushStory(
        id: String,
        audioKey: String,
        title: String,
        albumArt: String,
        audioCategoryId: AudioBindingCategoryId.AudioCategoryId,
        audioListSourceFrom: MessengerDefines.AudioListSourceFrom,
        audioListSourceId: String,
        isPush: Boolean,
        fromDisk: Boolean
    ) = pushDevicePlay(id, audioKey, title, albumArt, audioCategoryId, audioListSourceFrom, messageSend = completion)

    // Sends the whole list in a single playAudioList call.
    fun pushStories(actions: List<SimpleAudioMessageModel>, isPush: Boolean, fromDisk: Boolean) =
        player.playAudioList(actions, completion = completion)

    /**
     * 单个音频（带地址）推到设备播放
     */
    fun pushDevicePlay(
        id: String,
        audioKey: String,
        name: String,
        url: String,
        categoryId: AudioBindingCategoryId.AudioCategoryId,
        sourceFrom: MessengerDefines.AudioListSourceFrom,
        insertType: String = "",
        stopLoading: Boolean = true,
        forceExit: Boolean = false,
        messageSend: (RobotPlayerSendMessageResult) -> Unit
    ) = player.playAudioList(
        listOf(SimpleAudioMessageModel(id, name, url, MessengerDefines.AudioType.Story, "", audioKey, 0, categoryId)),
        completion = messageSend
    )

    // Sends RobotPlayer's simple command with its default arguments. The result goes to
    // messageSend, not to the constructor's completion.
    fun stopDevicePlay(stopLoading: Boolean, messageSend: (RobotPlayerSendMessageResult) -> Unit) =
        player.sendSimpleCommand(completion = messageSend)
}
