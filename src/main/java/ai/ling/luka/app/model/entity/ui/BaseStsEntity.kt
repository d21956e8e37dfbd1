/*
 * Holds access credentials, expiry, endpoint, bucket and uuid as mutable strings, each starting
 * empty; the class is open for subclassing.
 */
package ai.ling.luka.app.model.entity.ui

open class BaseStsEntity {
    // 访问ID
    var accessKeyId: String = ""
    // 秘密ID
    var accessKeySecret: String = ""
    // 过期时间
    var expiration: String = ""
    // 安全令牌
    var securityToken: String = ""
    // 地址
    var endpoint: String = ""
    var bucket: String = ""
    var uuid: String = ""
}
