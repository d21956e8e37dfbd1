/*
 * Reports the outcome of a sent message, either a receipt or an error code with text.
 */
package ai.ling.messenger

import ai.ling.messenger.model.MessageWrapperModel

interface MessageCallback {

    fun onReceipt(receipt: MessageWrapperModel)
    fun onError(
        message: MessageWrapperModel,
        errorCode: Int,
        errorMessage: String
    )

}
