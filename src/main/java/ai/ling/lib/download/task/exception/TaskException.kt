/*
 * Base failure of tasks: a message and a cause that defaults to null.
 */
package ai.ling.lib.download.task.exception

open class TaskException(message: String, cause: Throwable? = null) : Exception(message, cause)
