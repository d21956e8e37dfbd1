package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

/**
 * 这个Model是主动脱离亲友圈，当前亲友圈中的其他人员接收的消息
 */
data class UserQuitQuavoVexSyncMessageModel(@SerializedName("user_id") val userId: String): BaseMessageModel
