/*
 * An exception carrying a numeric error code and a message that defaults to empty.
 */
package ai.ling.luka.app.api.exception

class ApiException(val code: Int, override val message: String = "") : Exception(message)
