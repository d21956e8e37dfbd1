/*
 * Logs the messenger in for RobotManager when a user is logged in, no attempt is already underway
 * and the status is not Connected. It sets the connecting flag, picks NetEase NIM or Aliyun MQTT
 * by SKU, builds the account and sender id from PreferenceStore, stores a
 * MessageWrapperConfiguration on MessageManager and then calls connect. Every path past the flag
 * clears it again, so a later call can retry: both connect callbacks do, and handleMissingAccount
 * does when no account could be built.
 */
package ai.ling.luka.app.manager.robot

import ai.ling.lib.im.channel.ImError
import ai.ling.lib.im.channel.ImErrorCode
import ai.ling.lib.im.channel.Status
import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.extension.versionName
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.messenger.MessageManager
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.AliyunMqttAccountModel
import ai.ling.messenger.model.MessageWrapperConfiguration
import ai.ling.messenger.model.MessengerAccountModel
import ai.ling.messenger.model.NimAccountModel

import app.im.channel.ConnectCallback
import app.im.channel.ImUserInfo
import ai.ling.lib.skel.extension.Logger2 as AppLogger
import app.settings.PreferenceStore

fun RobotManager.connectMessenger(onConnected: (() -> Unit)? = null) {
    AppLogger.info("Messenger ---> setupMessenger IsLogin: ${PreferenceStore.instance.isLoggedIn()}," +
            " isConnectingMessenger: ${this.isConnecting()}, connectionStatus: ${MessageManager.instance.statusLiveData.value}")
    // Returns early when already Connected, so onConnected is not invoked in that case.
    if (MessageManager.instance.statusLiveData.value == Status.Connected) {
        return
    }

    // Nothing happens when no user is logged in or another attempt is in flight, and onConnected
    // is dropped in those cases too.
    if (PreferenceStore.instance.isLoggedIn() && !this.isConnecting()) {
        this.setConnecting(true)
        var account: MessengerAccountModel? = null
        // Mini, LUKAJFLY and LUKABOX SKUs use Aliyun MQTT and every other SKU uses NIM; the same
        // test is repeated for channel and senderId, so all three must change together.
        if (!PreferenceStore.instance.isLukaMiniSku() && PreferenceStore.instance.sku != SkuModel.LUKAJFLY && PreferenceStore.instance.sku != SkuModel.LUKABOX) {
            // Missing NIM credentials become empty strings, so on this path account is never null.
            val accid = PreferenceStore.instance.neteaseAccount.accid ?: ""
            val token = PreferenceStore.instance.neteaseAccount.token ?: ""
            account = NimAccountModel(accid, token, "YOUR_NIM_APP_KEY")
        } else {
            // Without a stored MQTT config the account stays null and the missing-account branch
            // runs.
            PreferenceStore.instance.userMqttConfig?.let {
                account = AliyunMqttAccountModel(it.serverUrl, it.topic, it.clientId, it.userName, it.password)
            }
        }

        val channel = if (!PreferenceStore.instance.isLukaMiniSku() && PreferenceStore.instance.sku != SkuModel.LUKAJFLY && PreferenceStore.instance.sku != SkuModel.LUKABOX) {
            MessengerDefines.MessengerChannel.Nim
        } else {
            MessengerDefines.MessengerChannel.AliyunMqtt
        }

        // 网易为 accid -- 阿里云为 clientId，兼容网易和阿里云
        val senderId = if (!PreferenceStore.instance.isLukaMiniSku() && PreferenceStore.instance.sku != SkuModel.LUKAJFLY && PreferenceStore.instance.sku != SkuModel.LUKABOX) {
            PreferenceStore.instance.neteaseAccount.accid ?: ""
        } else {
            PreferenceStore.instance.userMqttConfig?.clientId ?: ""
        }

        // Assigned on the shared MessageManager before connect, on both channels.
        MessageManager.messageModelConfiguration = MessageWrapperConfiguration(
            senderId,
            MessengerDefines.SenderType.Android, PreferenceStore.instance.userId,
            versionName,
            3,
            PreferenceStore.instance.deviceAccid
        )

        AppLogger.info("Messenger ---> MessageManager.connectWith start ...")
        if (null != account) {
            MessageManager.instance.connect(
                account!!,
                channel,
                PbrApplication.APP.applicationContext,
                object : ConnectCallback {
                    override fun <T : ImUserInfo> onSuccess(imUserInfo: T) {
                        this@connectMessenger.setConnecting(false)
                        AppLogger.info("Messenger ---> 登录成功")
                        onConnected?.invoke()
                    }

                    override fun <T : ImUserInfo> onFailure(imUserInfo: T, error: ImError) {
                        this@connectMessenger.setConnecting(false)
                        // AlreadyConnected is logged as information instead of an error;
                        // onConnected is not called on any failure.
                        if (error.code == ImErrorCode.AlreadyConnected.code) {
                            AppLogger.info("Messenger ---> 此 IM 账号已经处于连接状态")
                        } else {
                            AppLogger.error("Messenger ---> 登录失败")
                        }
                    }
                }
            )
        } else {
            this.handleMissingAccount()
        }
    }
}

private fun RobotManager.handleMissingAccount() {
    this.setConnecting(false)
    AppLogger.error("Messenger ---> Account info is null")
}
