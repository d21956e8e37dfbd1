package ai.ling.nim

import ai.ling.messenger.MessageCallback
import ai.ling.messenger.MessageManager
import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.PayloadHelper
import ai.ling.tt.TTMessage

/**
 * The older screens' messenger: a message to the device with a callback that hears its receipt,
 * carried by the app's current sender ([MessageManager]).
 */
class NimMessenger private constructor() {

    interface Callback {
        /**
         * The device answered; [receipt]'s value is the receipt's payload (JSON)
         */
        fun onSuccess(receipt: TTMessage)

        fun onFailure(msg: TTMessage, code: Int, reason: String?)
    }

    companion object {
        private val instance = NimMessenger()

        @JvmStatic
        fun getInstance() = instance

        private fun toTTMessage(message: MessageWrapperModel) = TTMessage(
            id = message.messageId,
            fromId = message.senderId,
            type = message.payloadType?.name ?: "",
            respToId = message.respToMsgId,
            value = PayloadHelper.gson().toJson(message.payload)
        )

        /**
         * The current sender's callback that reports to an older [Callback]
         */
        fun relay(callback: Callback?): MessageCallback? = callback?.let {
            object : MessageCallback {
                override fun onReceipt(receipt: MessageWrapperModel) = it.onSuccess(toTTMessage(receipt))

                override fun onError(message: MessageWrapperModel, errorCode: Int, errorMessage: String) =
                    it.onFailure(toTTMessage(message), errorCode, errorMessage)
            }
        }
    }
}
