/*
 * Checked exception carrying an optional message and cause, both nullable.
 */
package ai.ling.luka.app.model.exception

class AccountUnregisterException(message: String?, cause: Throwable?) : Exception(message, cause)
