/*
 * Serializable social account pairing a nullable SnsType, defaulting to wechat, with an account
 * string.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class SnsEntity(
    var type: SnsType? = SnsType.wechat,
    var account: String? = ""
): Serializable
