/*
 * Implements the chat channel on an asynchronous Paho MQTT client. A connect logs in with the
 * user's name and password, subscribes to the config topic followed by the client id, then reports
 * Connected. Incoming messages are posted to the main thread and passed to the message listener as
 * text. Outgoing ones go at QoS 0, not retained, to the config topic followed by the target. Every
 * status write passes through an observable delegate that notifies the status listener only on a
 * real change, and the client callback moves status on connection loss and completion.
 */
package app.im.aliyun

import ai.ling.lib.im.channel.ImError
import ai.ling.lib.im.channel.ImErrorCode
import ai.ling.lib.im.channel.Status
import android.content.Context
import android.util.Log
import app.im.channel.ActionCallback
import app.im.channel.ConnectCallback
import app.im.channel.ImChannel
import app.im.channel.ImUserInfo
import app.im.channel.MessageListener
import app.im.channel.StatusListener
import android.os.Handler
import android.os.Looper
import java.io.EOFException
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

internal class MqttImChannel : ImChannel {
    // region ImChannel Description

    //  Properties

    private val tag : String by lazy { MqttImChannel::class.java.simpleName }

    /**
     * Read inside the main-thread runnable, so a message goes to whichever listener is set when
     * the runnable runs, and is dropped if none is.
     */
    private var messageListener: MessageListener? = null

    private var statusListener: StatusListener? = null

    private val config: AliyunMqttPassThroughConfig

    override fun setMessageListener(listener: MessageListener?) {
        this.messageListener = listener
    }

    override fun setStatusListener(listener: StatusListener?) { this.statusListener = listener }

    override fun <T: ImUserInfo> connect(userInfo: T, callback: ConnectCallback?) {
        // Equality here is data-class equality on clientId, userName and password, so only the
        // same credentials while Connected are refused; in any other status, Connecting included,
        // a new attempt starts.
        if (userInfo == this.lastUserInfo && status == Status.Connected) {
            if (callback != null) {
                callback.onFailure(userInfo, ImError(ImErrorCode.AlreadyConnected.code))
            }
            return
        }

        // Any other ImUserInfo type skips this block and ends in the ErrorUserInfoForImChannel
        // failure below.
        if (userInfo is AliyunMqttPassThroughUserInfo) {
            status = Status.Connecting
            lastUserInfo = userInfo
            val options = toConnectOptions(userInfo)
            try {
                // connect returns at once; the listener runs later on a client thread, so the
                // callback and any status listener are called off the main thread.
                mqttClient.connect(options, null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        // Aliyun hands p2p topics to their client unasked; a plain broker only
                        // after it subscribes to its own one.
                        mqttClient.subscribe("${config.topic}${config.clientId}", 0)
                        // The subscribe call above is asynchronous and its result is not awaited,
                        // so Connected is reported before the broker confirms the subscription.
                        status = Status.Connected
                        if (callback != null) {
                            callback.onSuccess(userInfo)
                        }
                    }

                    override fun onFailure(
                        asyncActionToken: IMqttToken?,
                        exception: Throwable?
                    ) {
                        status = Status.Disconnected
                        if (callback != null) {
                            callback.onFailure(
                                userInfo,
                                ImError(ImErrorCode.ConnectionFailure.code)
                            )
                        }
                    }

                })

                return
            } catch (e: MqttException) {
                e.printStackTrace()
                if (callback != null) {
                    callback.onFailure(
                        userInfo,
                        ImError(ImErrorCode.SDKOccurError.code)
                    )
                }
                return
            } catch (e: Exception) {
                e.printStackTrace()
                if (callback != null) {
                    callback.onFailure(
                        userInfo,
                        ImError(ImErrorCode.SDKOccurError.code)
                    )
                }
                return
            }
        }
        // Reached only for a user info of another type, since each path inside the block above
        // returns.
        if (callback != null) {
            callback.onFailure(
                userInfo,
                ImError(ImErrorCode.ErrorUserInfoForImChannel.code)
            )
        }
    }

    override fun sendMessage(target: String, message: String, callback: ActionCallback?) {
        val sendMessage = MqttMessage()
        // Plain concatenation with no separator: a topic of p2p/ and a target of abc give p2p/abc.
        val sendTopic = "${config.topic}$target"
        sendMessage.setQos(0)
        sendMessage.setPayload(message.toByteArray())
        sendMessage.setRetained(false)

        // When not Connected nothing is published, only a warning is logged, and the callback is
        // never called.
        if (status == Status.Connected) {
            mqttClient.publish(sendTopic, sendMessage, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    if (callback != null) {
                        callback.onSuccess()
                    }
                }

                override fun onFailure(
                    asyncActionToken: IMqttToken?,
                    exception: Throwable?
                ) {
                    if (callback != null) {
                        callback.onFailure()
                    }
                }

            })
        } else {
            Log.w(tag, "Messenger ---> 由于 mqtt 通道处于未连接状态，所以没有发送消息, 否则会导致空指针异常")
        }
    }

    /**
     * Status is not written here; ImManager.disconnect sets Disconnected before calling this.
     * Client errors are printed and not rethrown.
     */
    override fun disconnect() {
        try {
            if (mqttClient.isConnected()) {
                mqttClient.disconnect()
            }
        } catch (e: MqttException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    // endregion

    // region Helpers

    private val statusDelegate = object : ObservableProperty<Status>(Status.Disconnected) {
        override fun afterChange(property: KProperty<*>, oldValue: Status, newValue: Status) {
            // Writing the same value again, as onSuccess and connectComplete both do with
            // Connected, notifies nobody; listeners run on whichever thread wrote status.
            if (oldValue != newValue) {
                statusListener?.onStatusChanged(newValue)
            }
        }
    }

    /**
     * Public through ImChannel, so outside writes such as ImManager's also go through the delegate
     * and notify.
     */
    override var status: Status by statusDelegate

    // endregion

    // region MQTT

    //  Properties

    private val mqttClient: MqttAsyncClient

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Used only for the already-connected check in connect.
     */
    private var lastUserInfo: AliyunMqttPassThroughUserInfo? = null

    //  Helpers

    private fun toConnectOptions(userInfo: AliyunMqttPassThroughUserInfo): MqttConnectOptions {
        // Only the user name and password are set; every other option keeps Paho's default.
        val options = MqttConnectOptions()

        options.setUserName(userInfo.userName)
        options.setPassword(userInfo.password.toCharArray())

        return options
    }

    // endregion

    // region Instance Life Cycle

    constructor(
        context: Context,
        passThroughConfig: AliyunMqttPassThroughConfig
    ) : super() {
        this.config = passThroughConfig

        mqttClient = MqttAsyncClient(
            config.serverUrl,
            config.clientId,
            MemoryPersistence()
        )
        mqttClient.setCallback(object : MqttCallbackExtended {
            // The topic is ignored and null messages are dropped; toString yields the payload as
            // text, which is captured before posting.
            override fun messageArrived(topic: String?, message: MqttMessage?) {
                // Delivered on the main thread, as the Android service client did.
                message?.toString()?.also {
                    mainHandler.post { this@MqttImChannel.messageListener?.onMessage(it) }
                }
            }

            override fun connectionLost(cause: Throwable?) {
                // A lost connection caused by EOF while connected is treated as being kicked out.
                if (status == Status.Connected
                        && cause is MqttException
                        && cause.cause is EOFException &&
                        cause.reasonCode == MqttException.REASON_CODE_CONNECTION_LOST.toInt()) {
                    // Returning here keeps the Disconnected write below from replacing Kickout.
                    status = Status.Kickout
                    return
                }

                // Any other loss, or an EOF loss while not Connected, gives Disconnected.
                status = Status.Disconnected
            }

            override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                // Whichever of this and onSuccess runs second sees no change, so the delegate
                // stays silent.
                status = Status.Connected
            }

            // Publish results reach callers through the action listener in sendMessage instead.
            override fun deliveryComplete(token: IMqttDeliveryToken?) {

            }

        })
    }

    // endregion
}
