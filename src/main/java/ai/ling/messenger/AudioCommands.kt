/*
 * Extension functions on MessageSender that drive a robot's audio player and push audio content to
 * it. Player controls such as pause, resume, next, previous, loop mode and timer go through
 * sendRobotCommand with a RobotCommand value. Content pushes build a typed payload with
 * PayloadHelper.createMessage and hand it to send. pushAudioList is the one function that
 * branches: for some robot SKUs it splits the list into pages that share one chunk id and sends
 * them in order, and for other SKUs it sends the whole list in one message. Every function passes
 * the caller's callback through without inspecting it.
 */
package ai.ling.messenger

import ai.ling.messenger.defines.AudioBindingCategoryId
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.defines.RobotCommand
import ai.ling.messenger.model.AlbumsMessageModel
import ai.ling.messenger.model.AudioListMessageModel
import ai.ling.messenger.model.SimpleAudioMessageModel
import ai.ling.messenger.model.SingleAudioMessageModel
import ai.ling.messenger.model.SubpackageJsonMessageModel

import java.util.UUID

/**
 * Pause and resume share RobotPlayerPlayStatus and differ only in the RobotPlayAction they pass.
 */
fun MessageSender.pausePlayback(
    targetId: String,
    callback: MessageCallback?
) = sendRobotCommand(targetId, RobotCommand.RobotPlayerPlayStatus(MessengerDefines.RobotPlayAction.Pause), callback)

fun MessageSender.playNext(
    targetId: String,
    callback: MessageCallback?
) = sendRobotCommand(targetId, RobotCommand.RobotPlayerPlayNext(), callback)

/**
 * The album ids go as one list in a single AudioPushAlbums message, with no paging, unlike
 * pushAudioList.
 */
fun MessageSender.pushAlbums(
    targetId: String,
    albumIds: List<String>,
    bindingCategoryId: AudioBindingCategoryId.AudioCategoryId,
    callback: MessageCallback?
) = send(
    targetId = targetId,
    message = PayloadHelper.createMessage(
        payloadType = MessengerDefines.PayloadType.AudioPushAlbums,
        data = AlbumsMessageModel(
            albumIds = albumIds,
            audioBindingCategoryId = bindingCategoryId
        )
    ),
    callback = callback
)

fun MessageSender.pushAudioList(
    targetId: String,
    robotSku: MessengerDefines.RobotSku,
    audioList: List<SimpleAudioMessageModel>,
    callback: MessageCallback?
) {
    // Only these three SKUs get the paged SubpackageJsonMessageModel; any other SKU falls through
    // to the single AudioListMessageModel message below.
    if (robotSku == MessengerDefines.RobotSku.LukaMini || robotSku == MessengerDefines.RobotSku.LukaBox
        || robotSku == MessengerDefines.RobotSku.LukaJFly
    ) {
        // These models receive the list in pages of five; only the last page carries the callback
        val requestId = UUID.randomUUID().toString()
        val size = audioList.size
        // A list of exactly five items takes the else branch as one page; an empty list goes there
        // too and is sent as a single page with an empty chunk.
        if (size > 5) {
            // For 12 items, chunked(5) yields pages of 5, 5 and 2, so totalPageNumber is 3 and the
            // indices run from 0 to 2.
            val splits = audioList.chunked(5)
            val totalPageNumber = splits.size
            splits.forEachIndexed { index, subList ->
                val model = SubpackageJsonMessageModel(
                    total = totalPageNumber,
                    index = index,
                    chunkId = requestId,
                    chunk = subList
                )
                val payload = PayloadHelper.createMessage(
                    payloadType = MessengerDefines.PayloadType.AudioPushList,
                    data = model
                )
                // Only index totalPageNumber - 1 (index 2 in the 12-item case) is sent with the
                // caller's callback; the earlier pages pass null.
                if (index == totalPageNumber - 1) {
                    send(targetId, payload, callback)
                } else {
                    send(targetId, payload, null)
                }
            }
        } else {
            // The list is still wrapped with total 1 and index 0, so these SKUs always receive the
            // paged format.
            val model = SubpackageJsonMessageModel(
                total = 1,
                index = 0,
                chunkId = requestId,
                chunk = audioList
            )
            val payload = PayloadHelper.createMessage(
                payloadType = MessengerDefines.PayloadType.AudioPushList,
                data = model
            )
            send(targetId, payload, callback)
        }
    } else {
        val model = AudioListMessageModel(audioList)
        send(
            targetId = targetId,
            message = PayloadHelper.createMessage(
                payloadType = MessengerDefines.PayloadType.AudioPushList,
                data = model
            ),
            callback = callback
        )
    }
}

fun MessageSender.playPrevious(
    targetId: String,
    callback: MessageCallback?
) = sendRobotCommand(targetId, RobotCommand.RobotPlayerPlayPrevious(), callback)

/**
 * Parameter names differ from the model fields: audioId and audioName fill id and name,
 * listSourceFrom fills audioListType, and listId fills audioListId. Only targetId, audioId,
 * audioName and callback have no default.
 */
fun MessageSender.pushSingleAudio(
    targetId: String,
    audioId: String,
    albumId: String = "",
    audioName: String,
    audioUrl: String = "",
    audioType: MessengerDefines.AudioType = MessengerDefines.AudioType.Story,
    bindingCategoryId: AudioBindingCategoryId.AudioCategoryId = AudioBindingCategoryId.Unknown(),
    listSourceFrom: MessengerDefines.AudioListSourceFrom = MessengerDefines.AudioListSourceFrom.Album,
    listId: String = "",
    voiceId: String = "",
    voiceVersion: Int = 0,
    callback: MessageCallback?
) = send(
    targetId = targetId,
    message = PayloadHelper.createMessage(
        payloadType = MessengerDefines.PayloadType.AudioPush,
        data = SingleAudioMessageModel(
            id = audioId,
            name = audioName,
            url = audioUrl,
            audioType = audioType,
            albumId = albumId,
            voiceId = voiceId,
            voiceVersion = voiceVersion,
            audioListType = listSourceFrom,
            audioListId = listId,
            audioBindingCategoryId = bindingCategoryId
        )
    ),
    callback = callback
)

fun MessageSender.resumePlayback(
    targetId: String,
    callback: MessageCallback?
) = sendRobotCommand(targetId, RobotCommand.RobotPlayerPlayStatus(MessengerDefines.RobotPlayAction.Resume), callback)

fun MessageSender.setLoopMode(
    targetId: String,
    loopMode: MessengerDefines.RobotPlayerLoopMode,
    callback: MessageCallback?
) = sendRobotCommand(targetId, RobotCommand.RobotPlayerLoopMode(loopMode), callback)

/**
 * The command takes minutes before isOpen, which is the reverse of this function's parameter
 * order.
 */
fun MessageSender.setPlayControlTimer(
    targetId: String,
    isOpen: Boolean,
    minutes: Int,
    callback: MessageCallback?
) = sendRobotCommand(
    targetId = targetId, command = RobotCommand.RobotPlayerPlayControlTimer(minutes, isOpen),
    callback = callback
)
