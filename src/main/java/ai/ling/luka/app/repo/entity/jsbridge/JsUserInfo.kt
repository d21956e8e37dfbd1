/*
 * Value pair of encodedUserId and token; unlike its sibling entities, not Serializable.
 */
package ai.ling.luka.app.repo.entity.jsbridge

data class JsUserInfo(val encodedUserId: String, val token: String)
