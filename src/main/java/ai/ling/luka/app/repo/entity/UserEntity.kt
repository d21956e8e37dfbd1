/*
 * Holds a user's profile and picks the third-party login record, WeChat or Facebook per
 * AccountFeatures.isWechat(), that snsInfo returns and snsId reads and writes through.
 */
package ai.ling.luka.app.repo.entity

import ai.ling.luka.app.repo.config.AccountFeatures
import java.io.Serializable
import java.util.Locale

/**
 * 用户信息实体
 */
data class UserEntity(
    /**
     * 用户ID
     */
    val id: String,

    /**
     * 用户昵称
     */
    var nickname: String?,

    /**
     * 用户头像
     */
    var avatar: String?,

    /**
     * 用户身份
     */
    var identity: String?,

    /**
     * 是否已编辑
     */
    var isEdited: Boolean,

    /**
     * 用户userId
     */
    var userId: String = "",

    /**
     * 用户当前所在国家
     */
    var currentCountryCode: String? = Locale.getDefault().country,

    /**
     * 三方登录信息
     */
    var sns: List<SnsEntity>?
) : Serializable {

    var snsInfo: SnsEntity?
        get() {
            if (sns.isNullOrEmpty()) {
                val type = if (AccountFeatures.isWechat()) {
                    SnsType.wechat
                } else {
                    SnsType.facebook
                }
                // Reading snsInfo writes this one-entry list back into sns, so the placeholder
                // stays on the object.
                sns = listOf(SnsEntity(type))
            }

            sns!!.forEach {
                val type = it.type
                if (AccountFeatures.isWechat()) {
                    if (type == SnsType.wechat) {
                        return it
                    }
                } else {
                    if (type == SnsType.facebook) {
                        return it
                    }
                }
            }

            // Reached when sns has entries but none of the expected type, e.g. only a facebook
            // entry while isWechat() is true.
            return null
        }

        set(value) {
            // 赋值被忽略
        }

    var snsId: String?
        get() {
            return snsInfo?.account
        }
        set(newValue) {
            // If snsInfo is null, the new value is dropped without error.
            snsInfo?.account = newValue
        }
}
