/*
 * Holds the single current channel and forwards connect and disconnect to it; both do nothing
 * while no channel is installed.
 */
package app.im.channel

import ai.ling.lib.im.channel.Status

object ImManager {

    var channel: ImChannel? = null

    fun <T : ImUserInfo> connect(userInfo: T, callback: ConnectCallback?) {
        channel?.connect(userInfo, callback)
    }

    fun disconnect() {
        // Setting status first means the status listener hears Disconnected even when the client
        // was not connected or its disconnect fails.
        this.channel?.status = Status.Disconnected
        this.channel?.disconnect()
    }
}
