/*
 * Groups sender identity, app and protocol versions, and a target messenger id into one immutable
 * value.
 */
package ai.ling.messenger.model

import ai.ling.messenger.defines.MessengerDefines

data class MessageWrapperConfiguration(
    val senderId: String,
    val senderType: MessengerDefines.SenderType,
    val senderUserId: String,
    val senderAppVersion: String,
    val messageProtocolVersion: Int,
    val targetMessengerId: String
)
