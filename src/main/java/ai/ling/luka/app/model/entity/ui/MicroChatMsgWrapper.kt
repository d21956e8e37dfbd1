/*
 * Pairs a locally created message with the message returned in response.
 */
package ai.ling.luka.app.model.entity.ui

data class MicroChatMsgWrapper(
    val localMsg: MicroChatMsgEntity,
    val responseMsg: MicroChatMsgEntity
)
