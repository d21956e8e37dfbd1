/*
 * Message model that pairs an integer status with a text msg.
 */
package ai.ling.messenger.model

data class ReceiptMessageModel(
    val status: Int,
    val msg: String
) : BaseMessageModel
