/*
 * Receives the outcome of one asynchronous send: a reply or an error.
 */
package app.bluetooth

interface MessageCallback {
    fun onResult(code: Int, message: String);
    fun onError(code: Int, message: String);
}
