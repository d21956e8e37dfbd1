/*
 * Defines one logging call taking priority, message, optional throwable and extra arguments.
 */
package app.logging2

interface Logger2 {
    fun log(priority: Int, message: String, t: Throwable?, vararg args: Any)
}
