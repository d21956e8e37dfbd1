/*
 * Implements ImChannel on top of NimHub: connect checks the credentials and SDK setup, joins the
 * hub under the account and moves status to Connected; sendMessage hands text to the hub; messages
 * the hub delivers come back through onMessage to the message listener. Both listeners are set
 * separately and may be null.
 */
package ai.ling.lib.im.channel.nim

import ai.ling.lib.im.channel.ImError
import ai.ling.lib.im.channel.ImErrorCode
import ai.ling.lib.im.channel.Status
import app.im.channel.ActionCallback
import app.im.channel.ConnectCallback
import app.im.channel.ImChannel
import app.im.channel.ImUserInfo
import app.im.channel.MessageListener
import app.im.channel.StatusListener
import kotlin.properties.Delegates

/**
 * 云信渠道：以点对点自定义消息收发 JSON 文本
 */
internal class NimImChannel(val config: NimConfig) : ImChannel, NimHub.Peer {

    private var messageListener: MessageListener? = null
    private var statusListener: StatusListener? = null
    private var credentials: NimCredentials? = null

    /**
     * The listener hears only real changes: setting the same status twice fires once.
     */
    override var status: Status by Delegates.observable(Status.Disconnected) { _, oldValue, newValue ->
        if (oldValue != newValue) statusListener?.onStatusChanged(newValue)
    }

    override fun setMessageListener(listener: MessageListener?) {
        messageListener = listener
    }

    override fun setStatusListener(listener: StatusListener?) {
        statusListener = listener
    }

    override fun <T : ImUserInfo> connect(userInfo: T, callback: ConnectCallback?) {
        if (userInfo !is NimCredentials) {
            callback?.onFailure(userInfo, ImError(ImErrorCode.ErrorUserInfoForImChannel.code))
            return
        }
        // The same credentials fail while connected; after disconnect they connect again, since
        // status is then Disconnected.
        if (userInfo == credentials && status == Status.Connected) {
            callback?.onFailure(userInfo, ImError(ImErrorCode.AlreadyConnected.code))
            return
        }
        // The SDK must be initialised (MessageManager.initNim) before any login.
        if (NimSdk.appKey == null) {
            callback?.onFailure(userInfo, ImError(ImErrorCode.SDKOccurError.code))
            return
        }
        // Leaves the hub under the previous account before checking the new credentials, so a
        // failed connect still ends the old session.
        credentials?.let { NimHub.leave(it.account, this) }
        if (userInfo.account.isBlank() || userInfo.token.isBlank()) {
            status = Status.Disconnected
            callback?.onFailure(userInfo, ImError(ImErrorCode.ConnectionFailure.code))
            return
        }
        // Connecting and Connected are set in the same call, so the status listener hears both in
        // a row.
        status = Status.Connecting
        credentials = userInfo
        NimHub.join(userInfo.account, this)
        status = Status.Connected
        callback?.onSuccess(userInfo)
    }

    override fun sendMessage(target: String, message: String, callback: ActionCallback?) {
        val account = credentials?.account
        if (status != Status.Connected || account == null) {
            callback?.onFailure()
            return
        }
        NimHub.deliver(account, target, message)
        callback?.onSuccess()
    }

    override fun disconnect() {
        credentials?.let { NimHub.leave(it.account, this) }
        status = Status.Disconnected
    }

    override fun onMessage(fromAccount: String, message: String) {
        // fromAccount is dropped; the listener gets only the message text.
        messageListener?.onMessage(message)
    }
}
