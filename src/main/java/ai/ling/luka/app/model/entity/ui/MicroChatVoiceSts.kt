package ai.ling.luka.app.model.entity.ui

/**
 * 语音消息
 * msgEntity -> MicroChatMsgEntity
 * recordVoicePath -> 录音文件路径
 */
data class MicroChatVoiceSts(
    val msgEntity: MicroChatMsgEntity,
    val recordVoicePath: String
) : BaseStsEntity()
