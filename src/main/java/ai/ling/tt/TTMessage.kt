/*
 * Message record whose id defaults to a random UUID, whose timestamp defaults to creation time in
 * epoch milliseconds, and whose target versions default to 1 through 100.
 */
package ai.ling.tt

import java.util.UUID

data class TTMessage(
    val id: String = UUID.randomUUID().toString(),
    val fromId: String,
    var version: Int = 0,
    val type: String,
    val minTargetVersion: Int = 1,
    val maxTargetVersion: Int = 100,
    var respToId: String = "",
    var value: String,
    var timestamp: Long = System.currentTimeMillis()
)
