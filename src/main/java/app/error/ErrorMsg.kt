/*
 * Pairs an error code with a message; only the message is readable from outside.
 */
package app.error

data class ErrorMsg(
    private val errorCode: Int,
    val errorMsg: String
)
