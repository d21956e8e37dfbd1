package ai.ling.messenger

import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.defines.RobotCommand
import ai.ling.messenger.model.CommandMessageModel
import ai.ling.messenger.model.MessageWrapperConfiguration
import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.model.SubpackageStringMessageModel
import app.im.channel.ActionCallback
import app.im.channel.ImManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Message sender, used to send message, and process message receipt.
 * @param queue message handle queue to enqueue sending message.
 */
class MessageSender internal constructor(private val queue: MessageHandleQueue) {
    /**
     * Wrapper configuration, required before sending.
     */
    var configuration: MessageWrapperConfiguration? = null

    /**
     * Channel.
     */
    var channel = MessengerDefines.MessengerChannel.Nim

    private val _messageCodes = MutableLiveData<MessengerDefines.MessageCode>()

    /**
     * Status codes reported by message receipts.
     */
    val messageCodes: LiveData<MessengerDefines.MessageCode>
        get() = _messageCodes

    private val _connectionStatus = MutableLiveData<Boolean>()

    /**
     * Posts true when a message times out.
     */
    val connectionStatus: LiveData<Boolean>
        get() = _connectionStatus

    private val messageSizeLimit = 1000
    private val simpleName: String = MessageSender::class.java.simpleName

    /**
     * Determine message should be add to queue
     * @param message message to send.
     */
    private fun isCompleteMessage(message: MessageWrapperModel): Boolean {
        // Receipts are never queued, so a receipt that is sent gets no reply tracking of its own.
        return if (message.payloadType == MessengerDefines.PayloadType.Receipt) {
            false
        } else if (!message.payload.asJsonObject.has("chunk_id")) {
            true
        } else {
            // A chunked payload counts as complete only on its last piece. Indices start at 0, so
            // with total 3 only index 2 passes.
            message.payload.asJsonObject.get("total").asInt == message.payload.asJsonObject.get("index").asInt + 1
        }
    }

    /**
     * Handle sending when chunking message.
     */
    private fun sendChunked(targetId: String, message: MessageWrapperModel, callback: MessageCallback?) {
        val jsonMessage = PayloadHelper.gson().toJson(message);
        // Splits by characters, not bytes. For example, 2500 characters of JSON become pieces of
        // 1000, 1000 and 500.
        val messageChunks = jsonMessage.chunked(messageSizeLimit)
        // Queued once, before the pieces go out, so a failed piece has an entry to remove.
        queue.enqueue(MessageHandleModel(message, callback))
        var failed = false
        messageChunks.forEachIndexed { index, chunk ->
            val wrapper = SubpackageStringMessageModel(targetId, messageChunks.size, index, chunk)
            val content = PayloadHelper.gson().toJson(wrapper)
            val channel = ImManager.channel
            channel?.sendMessage(targetId, content, object : ActionCallback {
                override fun onFailure() {
                    // Reported once, however many pieces fail.
                    if (failed) return
                    failed = true
                    callback?.onError(message, MessengerDefines.MessageCode.Failure.code, "")
                    this@MessageSender.queue.remove(message.messageId)
                }

                override fun onSuccess() {
                }

            })
        }
    }

    /**
     * Handle sending directly
     */
    private fun sendDirect(targetId: String, message: MessageWrapperModel, isNeedAddMessageQueue: Boolean, callback: MessageCallback?) {
        // Queues before sending, so onFailure below has an entry to remove by messageId.
        if (isNeedAddMessageQueue) {
            queue.enqueue(MessageHandleModel(message, callback))
        }
        val wrapper = PayloadHelper.gson().toJson(message)
        val channel = ImManager.channel
        channel?.sendMessage(targetId, wrapper, object : ActionCallback {
            override fun onFailure() {
                // On a failed send the caller gets a Failure code and the queued entry is dropped.
                callback?.onError(message, MessengerDefines.MessageCode.Failure.code, "")
                queue.remove(message.messageId)
            }

            override fun onSuccess() {
            }

        })
    }

    /**
     * Send a message; on channels other than AliyunMqtt, messages longer than the size limit are sent in chunks.
     */
    fun send(targetId: String, message: MessageWrapperModel, callback: MessageCallback?) {
        // Without a configuration nothing is sent or queued; the caller only gets an error.
        if (configuration == null) {
            callback?.onError(message, MessengerDefines.MessageCode.NotConfiguredModelForMessage.code, "")
            return
        }
        // This wrapper publishes receipt status codes and timeouts to the LiveData fields before
        // passing them on to the caller.
        val newCallback = object : MessageCallback {
            override fun onReceipt(receipt: MessageWrapperModel) {
                try {
                    // A receipt without an integer "status" is only logged, and it is still passed
                    // on below.
                    val code = receipt.payload.asJsonObject.get("status").asInt
                    _messageCodes.postValue(MessengerDefines.MessageCode(code))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                callback?.onReceipt(receipt)
            }

            override fun onError(message: MessageWrapperModel, errorCode: Int, errorMessage: String) {
                if (errorCode == MessengerDefines.MessageCode.Timeout.code) {
                    // postValue lets this run off the main thread; observers see the value later
                    // on the main thread.
                    _connectionStatus.postValue(true)
                }
                callback?.onError(message, errorCode, errorMessage)
            }
        }
        var addQueue = isCompleteMessage(message)
        // On AliyunMqtt the whole message is always sent in one piece, whatever its size.
        if (channel == MessengerDefines.MessengerChannel.AliyunMqtt) {
            sendDirect(targetId, message, addQueue, newCallback)
        } else if (PayloadHelper.gson().toJson(
                        message
                ).length > this.messageSizeLimit) {
            // The chunked path ignores addQueue and queues the message itself before the first
            // piece (the queue ignores receipts).
            sendChunked(targetId, message, newCallback)
        } else {
            sendDirect(targetId, message, addQueue, newCallback)
        }
    }

    /**
     * Send command from phone to robot
     */
    fun sendRobotCommand(targetId: String, command: RobotCommand.ICommand, callback: MessageCallback?) {
        // Goes through send, so the configuration check and chunking apply to commands too.
        val commandPayload = CommandMessageModel(command.command)
        this.send(targetId, PayloadHelper.createMessage(MessengerDefines.PayloadType.Command, commandPayload), callback)
    }
}
