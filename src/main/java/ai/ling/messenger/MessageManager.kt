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
import ai.ling.messenger.MessengerApi
import com.google.gson.JsonSyntaxException
import app.im.channel.ConnectCallback
import app.im.channel.ImManager
import app.im.channel.ImUserInfo
import app.im.channel.MessageListener
import app.im.channel.StatusListener
import kotlin.properties.Delegates
import app.im.aliyun.AliyunMqttPassThroughConfig
import app.im.aliyun.AliyunMqttPassThroughUserInfo
import mqtt.installMqttChannel

/**
 * 消息管理者
 *
 */
object MessageManager {

    private val logTag = MessageManager::class.java.name

    /**
     * The sender and the receiver are both built on this one queue instance.
     */
    private val messageHandleQueue by lazy {
        MessageHandleQueue()
    }

    /** 发送器 */
    val sender by lazy {
        MessageSender(messageQueue = messageHandleQueue)
    }

    /** 接收器 */
    val receiver by lazy {
        MessageReceiver(messageQueue = messageHandleQueue)
    }
    private val statusLiveData = MutableLiveData<Status>()

    /** 当前使用的消息渠道 */
    private var currentMessengerChannel by Delegates.observable(
        initialValue = MessengerDefines.MessengerChannel.Nim
    ) { _, _, newValue ->
        sender.setChannel(newValue)
        receiver.setChannel(newValue)
    }

    /** 当前 IM 账户 */
    private var currentMessengerAccount: MessengerAccountModel? by Delegates.observable(null) { _, _, newValue ->
        receiver.setAccount(newValue)
    }

    /** 消息模型配置 */
    var messageModelConfiguration: MessageWrapperConfiguration? by Delegates.observable(null) { _, _, newValue ->
        sender.setConfiguration(newValue)
        receiver.setConfiguration(newValue)
    }

    private fun connectAliyunMqtt(
        account: AliyunMqttAccountModel,
        context: Context,
        callback: ConnectCallback
    ) {
        AliyunMqttPassThroughConfig(
            brokerUrl = account.brokerUrl,
            topic = account.topic,
            clientId = account.clientId
        ).let { config ->
            ImManager.instance.apply {
                // The channel must be installed before the two listener calls, because they read
                // `getChannel()` and do nothing while it is null.
                installMqttChannel(context, config)
                addStatusListener()
                registerReceiver()
                connect(
                    credentials = AliyunMqttPassThroughUserInfo(
                        appId = account.clientId,
                        username = account.username,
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
            ImManager.instance.apply {
                NimSdk.install(this, context, config)
                addStatusListener()
                registerReceiver()
                connect(
                    credentials = NimCredentials(
                        account = account.clientId,
                        token = account.token
                    ),
                    callback = callback
                )
            }
        }
    }

    private fun createCredentials(
        channel: MessengerDefines.MessengerChannel,
        account: MessengerAccountModel
    ): ImUserInfo {
        // Any channel other than Nim is treated as Aliyun MQTT. The cast throws
        // `ClassCastException` if the account is another type.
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
                    appId = account.clientId,
                    username = account.username,
                    password = account.password
                )
            }
        }
    }

    /**
     * 添加状态监听器
     */
    private fun addStatusListener() {
        ImManager.instance.getChannel()?.apply {
            setStatusListener(StatusObserver())
        }
    }

    /**
     * 注册消息接收器
     */
    private fun registerReceiver() {
        ImManager.instance.getChannel()?.apply {
            setMessageListener(MessageObserver())
        }
    }

    /**
     * 状态监听器
     */
    internal class StatusObserver : StatusListener {

        override fun onStatusChanged(newStatus: Status) {
            // Posts only when the status differs from the current value. `postValue` accepts calls
            // from any thread.
            if (newStatus != statusLiveData.value) {
                statusLiveData.postValue(newStatus)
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
         * receipt has code 0 and an empty message and carries the incoming `respToMsgId`. Receipts
         * included, every parsed message is then passed to the receiver.
         */
        override fun onMessage(message: String) {
            try {
                MessengerApi.PayloadHelper.gson.fromJson(
                    message,
                    MessageWrapperModel::class.java
                ).run {
                    if (payloadType != MessengerDefines.PayloadType.Receipt) {
                        MessengerApi.PayloadHelper.buildPayload(
                            payloadType = MessengerDefines.PayloadType.Receipt,
                            data = ReceiptMessageModel(
                                messageCode = 0,
                                message = ""
                            ),
                            respToMessageId = respToMsgId
                        ).let {
                            MessageManager.sender.send(
                                receiver = senderId,
                                payload = it,
                                null
                            )
                        }
                    }
                    MessageManager.receiver.receive(this)
                }
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }

    }

    fun getStatusLiveData(): LiveData<Status> = statusLiveData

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
        // Only the same `clientId` on a channel that is already Connected is refused with
        // `AlreadyConnected`, leaving channel and account untouched. Any other state reconnects.
        if (currentMessengerAccount?.clientId == account.clientId) {
            ImManager.instance.getChannel()?.apply {
                if (status == Status.Connected) {
                    callback.onFailure(
                        createCredentials(channel, account),
                        ImError(ImErrorCode.AlreadyConnected.code)
                    )
                    return
                }
            }
        }

        // Assigning these first switches the sender and receiver before the connection starts.
        currentMessengerChannel = channel
        currentMessengerAccount = account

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
        }
    }

    /**
     * 断开连接
     */
    fun disconnect() {
        ImManager.instance.apply {
            // Does nothing unless the channel is Connected.
            if (getChannel()?.status == Status.Connected) disconnect()
        }
    }

    /**
     * 初始化网易云信
     *
     * @param context context
     * @param appKey 开发者平台分配的 appKey
     */
    fun initNim(context: Context, appKey: String) {
        NimSdk.initialize(
            imManager = ImManager.instance,
            context = context,
            appKey = appKey
        )
    }

}
