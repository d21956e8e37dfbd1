/*
 * Holds user, token, child and device identifiers, each defaulting to an empty string.
 */
package ai.ling.luka.app.model.js

data class JsUserInfo(
    val encoded_user_id: String = "",
    val token: String = "",
    val child_id: String = "",
    val device_udid: String = ""
)
