/*
 * Holds an optional open id and a cookie key/value pair, all null by default.
 */
package ai.ling.luka.app.model.entity

class YouzanAccount(
    val openId: String? = null,
    val cookieKey: String? = null,
    val cookieValue: String? = null
)
