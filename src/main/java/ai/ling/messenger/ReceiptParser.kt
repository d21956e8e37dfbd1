package ai.ling.messenger

import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.model.ReceiptMessageModel
import com.google.gson.JsonParseException

/**
 * 回执解析
 */
object ReceiptParser {

    /**
     * The receipt's status and message, or null when its payload is no receipt object.
     */
    fun parse(receipt: MessageWrapperModel): ReceiptMessageModel? {
        if (!receipt.payload.isJsonObject) return null
        return try {
            PayloadHelper.gson().fromJson(receipt.payload, ReceiptMessageModel::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }
}
