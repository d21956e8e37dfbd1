/*
 * Wraps a numeric error code and optional message in a throwable.
 */
package ai.ling.luka.app.repo

class ErrorEntity(val errCode: Int, override val message: String = "") : Throwable()
