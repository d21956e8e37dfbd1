/*
 * MessageReceiver turns incoming MessageWrapperModel objects into typed updates on per-topic
 * LiveData streams. Each message first settles any pending entry in the MessageHandleQueue that it
 * answers, then passes a sender filter based on the configured target messenger id. Surviving
 * messages are dispatched by PayloadType: Gson converts the JSON payload into the matching model
 * and posts it to that type's stream. A Receipt payload is unwrapped and its inner attachment is
 * dispatched the same way. After each handled message, the calling thread's CPU time is posted to
 * its own stream.
 */
package ai.ling.messenger

import ai.ling.messenger.defines.MessengerDefines.MessengerChannel
import ai.ling.messenger.defines.MessengerDefines.PayloadType
import ai.ling.messenger.model.MessageWrapperConfiguration
import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.model.MessengerAccountModel
import ai.ling.messenger.model.MicroChatNewMsgSyncMessageModel
import ai.ling.messenger.model.RobotAccountBindingMessageModel
import ai.ling.messenger.model.RobotAccountUnbindingMessageModel
import ai.ling.messenger.model.RobotAudioPlayerStatusSyncMessageModel
import ai.ling.messenger.model.RobotAutomaticListeningSyncMessageModel
import ai.ling.messenger.model.RobotAutomaticShutdownMessageModel
import ai.ling.messenger.model.RobotBatteryChangedMessageModel
import ai.ling.messenger.model.RobotBluetoothListeningStateSyncMessageModel
import ai.ling.messenger.model.RobotBookPlayingStatusSyncMessageModel
import ai.ling.messenger.model.RobotBootUpMessageModel
import ai.ling.messenger.model.RobotChildLockStateSyncMessageModel
import ai.ling.messenger.model.RobotChildSecurityAlarmMessageModel
import ai.ling.messenger.model.RobotConfigNetworkResultMessageModel
import ai.ling.messenger.model.RobotLightStateMessageModel
import ai.ling.messenger.model.RobotNightModeMessageModel
import ai.ling.messenger.model.RobotNotDisturbMessageModel
import ai.ling.messenger.model.RobotPointReadingModeSyncMessageModel
import ai.ling.messenger.model.RobotReadingSpeedChanMessageModel
import ai.ling.messenger.model.RobotSilenceChatMessageModel
import ai.ling.messenger.model.RobotStateInfoMessageModel
import ai.ling.messenger.model.RobotStatusMessageModel
import ai.ling.messenger.model.RobotVolumeChangedMessageModel
import ai.ling.messenger.model.RobotWifiChangedMessageModel
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.event.Event
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException

/**
 * Built only inside this module with the shared queue that holds outgoing messages awaiting a
 * reply; receive may be called from any thread because every stream is updated with postValue.
 */
class MessageReceiver internal constructor(private val queue: MessageHandleQueue) {
    private var currentAccount: MessengerAccountModel? = null
    private var channel: MessengerChannel = MessengerChannel.Nim
    /**
     * Supplies targetMessengerId for the sender filter in receive; while it is null, the filter
     * compares senders against null.
     */
    private var configuration: MessageWrapperConfiguration? = null

    /**
     * Only this stream wraps its model in Event; every other stream posts the bare model. Because
     * all streams use postValue, several posts made before the main thread runs deliver only the
     * last value to observers.
     */
    private val accountBinding = MutableLiveData<Event<RobotAccountBindingMessageModel>>()
    private val accountUnbinding = MutableLiveData<RobotAccountUnbindingMessageModel>()
    private val nightMode = MutableLiveData<RobotNightModeMessageModel>()
    private val notDisturb = MutableLiveData<RobotNotDisturbMessageModel>()
    private val silenceChat = MutableLiveData<RobotSilenceChatMessageModel>()
    private val automaticShutdown = MutableLiveData<RobotAutomaticShutdownMessageModel>()
    private val childSecurityAlarm = MutableLiveData<RobotChildSecurityAlarmMessageModel>()
    private val volumeChanged = MutableLiveData<RobotVolumeChangedMessageModel>()
    private val batteryChanged = MutableLiveData<RobotBatteryChangedMessageModel>()
    private val wifiChanged = MutableLiveData<RobotWifiChangedMessageModel>()
    private val lightState = MutableLiveData<RobotLightStateMessageModel>()
    private val stateInfo = MutableLiveData<RobotStateInfoMessageModel>()
    private val childLockStateSync = MutableLiveData<RobotChildLockStateSyncMessageModel>()
    private val bluetoothListeningStateSync =
        MutableLiveData<RobotBluetoothListeningStateSyncMessageModel>()
    private val readingSpeed = MutableLiveData<RobotReadingSpeedChanMessageModel>()
    private val configNetworkResult = MutableLiveData<RobotConfigNetworkResultMessageModel>()
    private val bootUp = MutableLiveData<RobotBootUpMessageModel>()
    private val robotStatus = MutableLiveData<RobotStatusMessageModel>()
    private val audioPlayerStatusSync = MutableLiveData<RobotAudioPlayerStatusSyncMessageModel>()
    private val bookPlayingStatusSync = MutableLiveData<RobotBookPlayingStatusSyncMessageModel>()
    private val pointReadingModeSync = MutableLiveData<RobotPointReadingModeSyncMessageModel>()
    private val automaticListeningSync = MutableLiveData<RobotAutomaticListeningSyncMessageModel>()
    private val microChatNewMsgSync = MutableLiveData<MicroChatNewMsgSyncMessageModel>()
    /**
     * Holds CPU time consumed by the handling thread, not wall-clock time, so it only increases
     * while that same thread keeps handling messages.
     */
    private val threadTimeMillis = MutableLiveData<Long>()

    /**
     * Runs on whichever thread called receive, so the value reflects that thread's own CPU time in
     * milliseconds.
     */
    private fun publishThreadTime() {
        val threadTime = SystemClock.currentThreadTimeMillis()
        threadTimeMillis.postValue(threadTime)
    }

    private val tag = MessageReceiver::class.java.simpleName

    /**
     * Selects the model class from the payload type, deserializes the payload with Gson and posts
     * the result to the matching stream. A JsonSyntaxException thrown by fromJson propagates to
     * handleMessage. Other exceptions propagate to the caller of receive, including those raised
     * by handleAttachment.
     */
    private fun dispatchPayload(payloadType: PayloadType, payload: JsonElement) {
        when (payloadType) {
            PayloadType.AccountBinding -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotAccountBindingMessageModel::class.java)
                // A fresh Event is created for every binding message, so each post carries its own
                // wrapper.
                accountBinding.postValue(Event(model))
            }
            PayloadType.ConfigNetworkResult -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotConfigNetworkResultMessageModel::class.java)
                configNetworkResult.postValue(model)
            }
            PayloadType.AccountUnbinding -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotAccountUnbindingMessageModel::class.java)
                accountUnbinding.postValue(model)
            }
            PayloadType.MicroChatMessageSync -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, MicroChatNewMsgSyncMessageModel::class.java)
                microChatNewMsgSync.postValue(model)
            }
            PayloadType.RobotNightMode -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotNightModeMessageModel::class.java)
                nightMode.postValue(model)
            }
            PayloadType.RobotStatus -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotStatusMessageModel::class.java)
                robotStatus.postValue(model)
            }
            PayloadType.RobotBootUp -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotBootUpMessageModel::class.java)
                bootUp.postValue(model)
            }
            PayloadType.RobotStateInfo -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotStateInfoMessageModel::class.java)
                stateInfo.postValue(model)
            }
            PayloadType.RobotVolumeChanged -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotVolumeChangedMessageModel::class.java)
                volumeChanged.postValue(model)
            }
            PayloadType.RobotWifiChanged -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotWifiChangedMessageModel::class.java)
                wifiChanged.postValue(model)
            }
            PayloadType.RobotBatteryLevelChanged -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotBatteryChangedMessageModel::class.java)
                batteryChanged.postValue(model)
            }
            PayloadType.RobotLightState -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotLightStateMessageModel::class.java)
                lightState.postValue(model)
            }
            PayloadType.RobotAudioPlayingStatusSync -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotAudioPlayerStatusSyncMessageModel::class.java)
                audioPlayerStatusSync.postValue(model)
            }
            PayloadType.RobotReadingBookChanged -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotBookPlayingStatusSyncMessageModel::class.java)
                bookPlayingStatusSync.postValue(model)
            }
            PayloadType.AutomaticListeningStatus -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotAutomaticListeningSyncMessageModel::class.java)
                automaticListeningSync.postValue(model)
            }
            PayloadType.FingerReadStatusChanged -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotPointReadingModeSyncMessageModel::class.java)
                pointReadingModeSync.postValue(model)
            }
            PayloadType.ChildLockStateSync -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotChildLockStateSyncMessageModel::class.java)
                childLockStateSync.postValue(model)
            }
            PayloadType.BluetoothListeningStateSync -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotBluetoothListeningStateSyncMessageModel::class.java)
                bluetoothListeningStateSync.postValue(model)
            }
            PayloadType.BookAudioPlaySpeed -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotReadingSpeedChanMessageModel::class.java)
                readingSpeed.postValue(model)
            }
            PayloadType.RobotAutomaticShutdown -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotAutomaticShutdownMessageModel::class.java)
                automaticShutdown.postValue(model)
            }
            PayloadType.RobotChildSecurityAlarm -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotChildSecurityAlarmMessageModel::class.java)
                childSecurityAlarm.postValue(model)
            }
            PayloadType.RobotSilenceChat -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotSilenceChatMessageModel::class.java)
                silenceChat.postValue(model)
            }
            PayloadType.RobotNotDisturb -> {
                val model = PayloadHelper.gson()
                    .fromJson(payload, RobotNotDisturbMessageModel::class.java)
                notDisturb.postValue(model)
            }
            // Receipts carry no model of their own; handleAttachment calls back into this method
            // with the inner type, so a receipt nested inside a receipt is unwrapped again.
            PayloadType.Receipt -> handleAttachment(payload)
            else -> {}
        }
    }

    /**
     * A message with no payload type is treated as Unknown and ends in the empty else branch, but
     * it still counts as handled.
     */
    private fun handleMessage(message: MessageWrapperModel) {
        val payloadType = message.payloadType ?: PayloadType.Unknown
        val payload = message.payload
        // A malformed payload only prints a stack trace, so one bad message does not stop later
        // messages from being processed.
        try {
            dispatchPayload(payloadType, payload)
        } catch (ex: JsonSyntaxException) {
            ex.printStackTrace()
        }
        // Placed after the try block so the timestamp is posted even when parsing failed or the
        // type was ignored.
        publishThreadTime()
    }

    // A receipt carries another message inside its attachment; dispatch that one by its own type.
    private fun handleAttachment(payload: JsonElement) {
        // Requires the payload to be a JSON object; asJsonObject throws IllegalStateException for
        // arrays or primitives. A receipt without an attachment, or an attachment without a value,
        // is ignored.
        if (!payload.asJsonObject.has("attachment")) return
        if (!payload.asJsonObject["attachment"].asJsonObject.has("value")) return
        // Example: an attachment of the form {"type": T, "value": V} is dispatched exactly as if a
        // message of type T with payload V had arrived.
        val payloadType = PayloadType(
            payload.asJsonObject["attachment"].asJsonObject["type"].asString ?: ""
        )
        val attachmentValue = payload.asJsonObject["attachment"].asJsonObject["value"]
        dispatchPayload(payloadType, attachmentValue)
    }

    /**
     * Step one runs before the sender filter, so a reply's callback fires even when the reply
     * itself is then dropped.
     */
    fun receive(message: MessageWrapperModel) {
        // Removes the pending entry, so a second reply with the same respToMsgId finds nothing and
        // triggers no callback.
        val respMessage = queue.remove(message.respToMsgId)
        // onReceipt gets the whole incoming message, not a parsed model; entries without a
        // callback are removed silently.
        respMessage?.let { handle -> handle.messageCallback?.onReceipt(message) }

        // A message passes when its sender equals the target id, or when its top-level type is
        // AccountBinding or ConfigNetworkResult. Example: with target "B", a RobotStatus from "A"
        // is dropped, while an AccountBinding from "A" is handled. Only the outer type is checked,
        // so an AccountBinding inside a receipt from "A" is dropped.
        if (message.senderId != configuration?.targetMessengerId &&
            message.payloadType != PayloadType.AccountBinding &&
            message.payloadType != PayloadType.ConfigNetworkResult
        ) return

        handleMessage(message)
    }

    fun setAccount(c: MessengerAccountModel?) {
        currentAccount = c
    }

    fun setChannel(channel: MessengerChannel) {
        this.channel = channel
    }

    /**
     * Takes effect on the next receive call; passing null leaves only the two sender-exempt types,
     * plus senders whose id is also null.
     */
    fun setConfiguration(d: MessageWrapperConfiguration?) {
        configuration = d
    }

    //region liveData getters
    fun getAccountBinding(): LiveData<Event<RobotAccountBindingMessageModel>> = accountBinding
    /**
     * Each getter returns the same backing MutableLiveData upcast to LiveData, so observers can
     * read but cannot post. New observers at once receive the most recently posted value, if one
     * exists.
     */
    fun getThreadTimeMillis(): LiveData<Long> = threadTimeMillis
    fun getAudioPlayerStatusSync(): LiveData<RobotAudioPlayerStatusSyncMessageModel> =
        audioPlayerStatusSync

    fun getAutomaticListeningSync(): LiveData<RobotAutomaticListeningSyncMessageModel> =
        automaticListeningSync

    /**
     * Fed by RobotAutomaticShutdown payloads, whether they arrive directly or inside a receipt
     * attachment.
     */
    fun getAutomaticShutdown(): LiveData<RobotAutomaticShutdownMessageModel> = automaticShutdown
    fun getBatteryChanged(): LiveData<RobotBatteryChangedMessageModel> = batteryChanged
    fun getBluetoothListeningStateSync(): LiveData<RobotBluetoothListeningStateSyncMessageModel> =
        bluetoothListeningStateSync

    fun getBookPlayingStatusSync(): LiveData<RobotBookPlayingStatusSyncMessageModel> =
        bookPlayingStatusSync

    /**
     * Fed by RobotBootUp payloads; like every stream here, it keeps the last value it received
     * after the robot reports again or goes quiet.
     */
    fun getBootUp(): LiveData<RobotBootUpMessageModel> = bootUp
    fun getChildLockStateSync(): LiveData<RobotChildLockStateSyncMessageModel> =
        childLockStateSync

    fun getChildSecurityAlarm(): LiveData<RobotChildSecurityAlarmMessageModel> = childSecurityAlarm
    /**
     * One of only two streams that also receive messages from senders other than the configured
     * target.
     */
    fun getConfigNetworkResult(): LiveData<RobotConfigNetworkResultMessageModel> =
        configNetworkResult

    fun getLightState(): LiveData<RobotLightStateMessageModel> = lightState
    /**
     * Fed by MicroChatMessageSync payloads, which must come from the target sender unless they are
     * wrapped in a receipt that itself passed the filter.
     */
    fun getMicroChatNewMsgSync(): LiveData<MicroChatNewMsgSyncMessageModel> = microChatNewMsgSync
    fun getNightMode(): LiveData<RobotNightModeMessageModel> = nightMode
    fun getNotDisturb(): LiveData<RobotNotDisturbMessageModel> = notDisturb
    fun getPointReadingModeSync(): LiveData<RobotPointReadingModeSyncMessageModel> =
        pointReadingModeSync

    fun getReadingSpeed(): LiveData<RobotReadingSpeedChanMessageModel> = readingSpeed
    fun getSilenceChat(): LiveData<RobotSilenceChatMessageModel> = silenceChat
    fun getStateInfo(): LiveData<RobotStateInfoMessageModel> = stateInfo
    /**
     * Fed by RobotStatus payloads, which are separate from the RobotStateInfo payloads that feed
     * getStateInfo.
     */
    fun getRobotStatus(): LiveData<RobotStatusMessageModel> = robotStatus
    fun getVolumeChanged(): LiveData<RobotVolumeChangedMessageModel> = volumeChanged
    fun getWifiChanged(): LiveData<RobotWifiChangedMessageModel> = wifiChanged
    //endregion
}
