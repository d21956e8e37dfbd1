/*
 * Runs the messaging connection as a singleton: it picks a channel, installs it on ImManager,
 * hooks up status and message listeners, then connects. A lazily created MessageHandleQueue is
 * shared by the sender and the receiver, and the observed channel, account and configuration
 * properties push each new value into both. Incoming JSON is parsed into MessageWrapperModel,
 * answered with a receipt unless it is one, and handed to the receiver; status changes are
 * deduplicated and posted to statusLiveData. connect rejects a second attempt for an account that
 * is already connected, and disconnect acts only while the channel reports Connected.
 */
package ai.ling.messenger

import ai.ling.lib.im.channel.ImError
import ai.ling.lib.im.channel.ImErrorCode
import ai.ling.lib.im.channel.Status
import ai.ling.lib.im.channel.nim.NimConfig
import ai.ling.lib.im.channel.nim.NimCredentials
import ai.ling.lib.im.channel.nim.NimSdk
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.AliyunMqttAccountModel
import ai.ling.messenger.model.MessageWrapperConfiguration
import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.model.MessengerAccountModel
import ai.ling.messenger.model.NimAccountModel
import ai.ling.messenger.model.ReceiptMessageModel
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonSyntaxException
import app.im.channel.ConnectCallback
import app.im.channel.ImManager
import app.im.channel.ImUserInfo
import app.im.channel.MessageListener
import app.im.channel.StatusListener
import kotlin.properties.Delegates
import app.im.aliyun.AliyunMqttPassThroughConfig
import app.im.aliyun.AliyunMqttPassThroughUserInfo
import app.im.aliyun.installMqttChannel

/**
 * 消息管理者
 *
 */
object MessageManager {

    private val logTag = MessageManager::class.java.name

    /**
     * One queue instance is handed to both sender and receiver, so both see the same pending
     * entries.
     */
    private val messageHandleQueue by lazy {
        MessageHandleQueue()
    }

    val instance: MessageManager get() = this

    /** 发送器 */
    @get:JvmName("sender")
    val sender by lazy {
        MessageSender(queue = messageHandleQueue)
    }

    /**
     * The property getter is renamed to sender() on the JVM, so this function can keep the
     * getSender() signature without a clash.
     */
    fun getSender(): MessageSender = sender

    /** 接收器 */
    val receiver by lazy {
        MessageReceiver(queue = messageHandleQueue)
    }
    private val _statusLiveData = MutableLiveData<Status>()
    /**
     * Read and written from listener callbacks, which may arrive on threads other than the main
     * one.
     */
    @Volatile private var lastStatus: Status? = null
    val statusLiveData: LiveData<Status> get() = _statusLiveData

    /** 当前使用的消息渠道 */
    private var currentMessengerChannel by Delegates.observable(
        initialValue = MessengerDefines.MessengerChannel.Nim
    ) { _, _, newValue ->
        sender.channel = newValue
        // The observer runs after every assignment, even of an equal value, and the initial Nim is
        // never pushed until connect assigns a channel; touching sender or receiver here also
        // creates them lazily.
        receiver.setChannel(newValue)
    }

    /** 当前 IM 账户 */
    private var currentMessengerAccount: MessengerAccountModel? by Delegates.observable(null) { _, _, newValue ->
        receiver.setAccount(newValue)
    }

    /** 消息模型配置 */
    var messageModelConfiguration: MessageWrapperConfiguration? by Delegates.observable(null) { _, _, newValue ->
        sender.configuration = newValue
        // Assigning null is passed on to both as well.
        receiver.setConfiguration(newValue)
    }

    private fun connectAliyunMqtt(
        account: AliyunMqttAccountModel,
        context: Context,
        callback: ConnectCallback
    ) {
        AliyunMqttPassThroughConfig(
            serverUrl = account.brokerUrl,
            topic = account.topic,
            clientId = account.clientId
        ).let { config ->
            ImManager.apply {
                // The channel must be installed before the two listener calls, because they read
                // `channel` and do nothing while it is null.
                installMqttChannel(context, config)
                addStatusListener()
                registerReceiver()
                // The result of the connection attempt is reported only through callback.
                connect(
                    userInfo = AliyunMqttPassThroughUserInfo(
                        clientId = account.clientId,
                        userName = account.username,
                        password = account.password
                    ),
                    callback = callback
                )
            }
        }
    }


    private fun connectNim(
        account: NimAccountModel,
        context: Context,
        callback: ConnectCallback
    ) {
        NimConfig(
            appKey = account.appKey
        ).let { config ->
            ImManager.apply {
                // Installing first matters here too, because addStatusListener and
                // registerReceiver skip their work while ImManager.channel is null.
                NimSdk.install(this, context, config)
                addStatusListener()
                registerReceiver()
                connect(
                    userInfo = NimCredentials(
                        account = account.clientId,
                        token = account.token
                    ),
                    callback = callback
                )
            }
        }
    }

    /**
     * Used only to describe the account when connect reports AlreadyConnected. Any channel other
     * than Nim, Tim included, takes the else branch, whose cast throws ClassCastException unless
     * account is an AliyunMqttAccountModel.
     */
    private fun createCredentials(
        channel: MessengerDefines.MessengerChannel,
        account: MessengerAccountModel
    ): ImUserInfo {
        return when (channel) {
            MessengerDefines.MessengerChannel.Nim -> {
                return NimCredentials(
                    account = account.clientId,
                    token = account.token
                )
            }
            else -> {
                account as AliyunMqttAccountModel
                return AliyunMqttPassThroughUserInfo(
                    clientId = account.clientId,
                    userName = account.username,
                    password = account.password
                )
            }
        }
    }

    /**
     * 添加状态监听器
     */
    private fun addStatusListener() {
        // Each call attaches a fresh StatusObserver; with no channel installed, nothing happens.
        ImManager.channel?.apply {
            setStatusListener(StatusObserver())
        }
    }

    /**
     * 注册消息接收器
     */
    private fun registerReceiver() {
        ImManager.channel?.apply {
            setMessageListener(MessageObserver())
        }
    }

    /**
     * 状态监听器
     */
    internal class StatusObserver : StatusListener {

        override fun onStatusChanged(newStatus: Status) {
            // Posts only when the status differs from the last one posted (the LiveData's value lags
            // behind a pending post). `postValue` accepts calls from any thread.
            if (newStatus != lastStatus) {
                lastStatus = newStatus
                _statusLiveData.postValue(newStatus)
            }
        }

    }

    /**
     * 消息接收器回调
     *
     */
    internal class MessageObserver : MessageListener {

        /**
         * Every parsed message except a receipt is answered with a receipt to `senderId`. The
         * receipt has code 0 and an empty message and answers the incoming `messageId`. Receipts
         * included, every parsed message is then passed to the receiver.
         */
        override fun onMessage(message: String) {
            // Only JsonSyntaxException is caught; any other exception from parsing or handling
            // leaves this method.
            try {
                PayloadHelper.gson().fromJson(
                    message,
                    MessageWrapperModel::class.java
                ).run {
                    if (payloadType != MessengerDefines.PayloadType.Receipt) {
                        PayloadHelper.createMessage(
                            payloadType = MessengerDefines.PayloadType.Receipt,
                            data = ReceiptMessageModel(
                                status = 0,
                                msg = ""
                            ),
                            respToMessageId = messageId
                        ).let {
                            // No callback is passed, so no receipt or error about this reply
                            // reaches any caller.
                            MessageManager.sender.send(
                                targetId = senderId,
                                message = it,
                                callback = null
                            )
                        }
                    }
                    // The receipt reply is sent before the receiver sees the message.
                    MessageManager.receiver.receive(this)
                }
            } catch (e: JsonSyntaxException) {
                // Malformed JSON is dropped after printing: no receipt is sent and the receiver is
                // not called.
                e.printStackTrace()
            }
        }

    }

    /**
     * 连接
     *
     * @param account 当前账号
     * @param channel 消息渠道 @see[MessengerDefines.MessengerChannel]
     * @param context context
     * @param callback callback
     */
    fun connect(
        account: MessengerAccountModel,
        channel: MessengerDefines.MessengerChannel,
        context: Context,
        callback: ConnectCallback
    ) {
        // Only clientId is compared, not the channel. For example, connecting account A twice
        // while Connected fails the second time with AlreadyConnected and changes nothing, whereas
        // connecting B, or A while not yet Connected, goes on to install and connect again.
        if (currentMessengerAccount?.clientId == account.clientId) {
            ImManager.channel?.apply {
                if (status == Status.Connected) {
                    callback.onFailure(
                        createCredentials(channel, account),
                        ImError(ImErrorCode.AlreadyConnected.code)
                    )
                    return
                }
            }
        }

        // These assignments fire the observers, so sender and receiver get the new channel and
        // account before the connection starts.
        currentMessengerChannel = channel
        currentMessengerAccount = account

        // account must be the model type for the chosen channel, otherwise the cast throws
        // ClassCastException.
        when (channel) {
            MessengerDefines.MessengerChannel.Nim -> {
                connectNim(
                    account = account as NimAccountModel,
                    context = context,
                    callback = callback
                )
            }
            MessengerDefines.MessengerChannel.AliyunMqtt -> {
                connectAliyunMqtt(
                    account = account as AliyunMqttAccountModel,
                    context = context,
                    callback = callback
                )
            }
            // Channel and account are still stored, but no connection is made and callback is
            // never called.
            MessengerDefines.MessengerChannel.Tim -> {}   // 未接入腾讯云通信
        }
    }

    /**
     * 断开连接
     */
    fun disconnect() {
        ImManager.apply {
            // When not Connected this does nothing, and currentMessengerAccount stays set either
            // way.
            if (channel?.status == Status.Connected) disconnect()
        }
    }

    /**
     * 初始化网易云信
     *
     * @param context context
     * @param appKey 开发者平台分配的 appKey
     */
    fun initNim(context: Context, appKey: String) {
        // Initialisation is delegated to NimSdk together with the shared ImManager.
        NimSdk.initialize(
            imManager = ImManager,
            context = context,
            appKey = appKey
        )
    }

}
