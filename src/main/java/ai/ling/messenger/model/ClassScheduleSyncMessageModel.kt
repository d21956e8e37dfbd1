package ai.ling.messenger.model

/**
 * 没有实际用途
 */
data class ClassScheduleSyncMessageModel(
    @Transient
    private val placeholder: String = ""
) : BaseMessageModel
