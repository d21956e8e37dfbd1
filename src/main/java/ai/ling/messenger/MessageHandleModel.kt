/*
 * Pairs a message with the optional callback that hears its receipt or error.
 */
package ai.ling.messenger

import ai.ling.messenger.model.MessageWrapperModel

internal data class MessageHandleModel(
    val message: MessageWrapperModel,
    val messageCallback: MessageCallback?
)
