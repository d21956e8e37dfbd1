/*
 * Marks a message that carries no payload: its only field is @Transient, so serialization skips
 * it, and it exists only because a Kotlin data class needs a constructor parameter.
 */
package ai.ling.messenger.model

data class MicroChatNewMsgSyncMessageModel(
    @Transient
    private val placeholder: String = "",
) : BaseMessageModel
