/*
 * Immutable record of an id plus optional accid and token.
 */
package account

data class Netease(
    val id: String = "",
    val accid: String? = null,
    val token: String? = null
)
