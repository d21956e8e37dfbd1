/*
 * Receives each incoming message as text.
 */
package app.im.channel

interface MessageListener {
    fun onMessage(message: String)
}
