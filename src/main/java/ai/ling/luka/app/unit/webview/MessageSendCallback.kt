/*
 * Turns the outcome of a message sent for the web page into a toast and a JSON reply on the page's
 * bridge callback. onError always answers with code -1 and the error text. onReceipt answers 0 on
 * a Success status and -1 with the receipt's msg otherwise.
 */
package ai.ling.luka.app.unit.webview

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.manager.robot.RobotMessageHelper
import ai.ling.luka.app.repo.entity.jsbridge.BaseReturnEntity
import ai.ling.luka.app.view.ToastUtils
import ai.ling.messenger.MessageCallback
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.MessageWrapperModel
import jsbridge.FunctionClickListener
import ai.ling.messenger.ReceiptParser

class MessageSendCallback(
    private val callback: FunctionClickListener,
    private val fragment: WebViewFragment
) : MessageCallback {

    override fun onError(message: MessageWrapperModel, errorCode: Int, errorMessage: String) {
        ToastUtils.show(getAppString(R.string.text_mask_send_error))

        callback.onCallBack(fragment.gson.toJson(BaseReturnEntity(-1, errorMessage)))
    }

    override fun onReceipt(receipt: MessageWrapperModel) {
        // When ReceiptParser.parse returns null, neither a toast nor a reply is produced, so the
        // page waits without an answer.
        val receiptModel = ReceiptParser.parse(receipt)

        receiptModel?.let {
            if (receiptModel.status == MessengerDefines.MessageCode.Success.code) {

                ToastUtils.show(
                    getAppString(R.string.text_mask_send_success)
                )

                callback.onCallBack(fragment.gson.toJson(BaseReturnEntity(0, "")))
            } else {
                // The failure toast text comes from RobotMessageHelper for this status code, while
                // the page receives the receipt's own msg.
                ToastUtils.show(RobotMessageHelper.getMessage(it.status))

                callback.onCallBack(fragment.gson.toJson(BaseReturnEntity(-1, it.msg)))
            }
        }
    }

}
