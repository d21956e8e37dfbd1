/*
 * Pairs a good id with a device id, both defaulting to empty strings.
 */
package ai.ling.luka.app.model.js

data class JsVipGood(
    val id: String = "",
    val device_id: String = ""
)
