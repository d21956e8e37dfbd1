/*
 * Immutable pairing of a numeric error code with its message.
 */
package ai.ling.tt

data class TTError(
    val errorCode: Int,
    val errorMsg: String)
