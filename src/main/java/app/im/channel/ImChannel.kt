/*
 * Contract for a chat transport: message and status listeners, connect with user info, send text
 * to a target, disconnect, and a writable status.
 */
package app.im.channel

import ai.ling.lib.im.channel.Status

interface ImChannel {
    fun setMessageListener(listener: MessageListener?)

    fun sendMessage(
        target: String,
        message: String,
        callback: ActionCallback?
    )

    fun <T : ImUserInfo> connect(userInfo: T, callback: ConnectCallback?)

    var status: Status

    fun disconnect()

    fun setStatusListener(listener: StatusListener?)
}
