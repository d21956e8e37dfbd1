/*
 * Builds microchat payloads (a sync request, an emotion, a text), wraps each with
 * PayloadHelper.createMessage under its own payload type, and hands it to MessageSender.send,
 * which does the configuration check, chunking and queuing. The emotion and text senders return
 * the wrapped message, the same instance send passes to onError.
 */
package ai.ling.messenger

import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.model.MicroChatEmotionMessageModel
import ai.ling.messenger.model.MicroChatNewMsgSyncMessageModel
import ai.ling.messenger.model.MicroChatTextMessageModel

/**
 * Send microchat sync message
 */
fun MessageSender.sendMicroChatSync(targetId: String, callback: MessageCallback?) {
    // The sync model takes no arguments, so the request carries only its payload type.
    val model = MicroChatNewMsgSyncMessageModel()
    this.send(targetId, PayloadHelper.createMessage(MessengerDefines.PayloadType.MicroChatMessageSync, model), callback)
}

/**
 * Send microchat emotion message
 */
fun MessageSender.sendMicroChatEmotion(targetId: String, emotion: MessengerDefines.ChatEmotion, callback: MessageCallback?): MessageWrapperModel {
    val content = MicroChatEmotionMessageModel(emotion)
    val model = PayloadHelper.createMessage(MessengerDefines.PayloadType.MicroChatEmotion, content)
    // Returned even when send rejects it for a missing configuration; that rejection shows only
    // through callback.onError.
    this.send(targetId, model, callback)
    return model
}

/**
 * Send microchat text message
 */
fun MessageSender.sendMicroChatText(targetId: String, textContent: String, callback: MessageCallback?): MessageWrapperModel {
    val content = MicroChatTextMessageModel(textContent)
    val model = PayloadHelper.createMessage(MessengerDefines.PayloadType.MicroChatText,
            content
    )
    this.send(targetId, model, callback)
    return model
}
