/*
 * Reports the outcome of a message sent to the robot through toasts: a send failure shows a
 * generic toast without using the error code or message, and a receipt shows one only when its
 * status is not success.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.manager.robot.RobotMessageHelper
import ai.ling.luka.app.view.ToastUtils
import ai.ling.messenger.MessageCallback
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.ReceiptParser

internal class SendCallback : MessageCallback {

    override fun onError(message: MessageWrapperModel, errorCode: Int, errorMessage: String) {
        ToastUtils.show(getAppString(R.string.ai_ling_luka_push_toast_send_failed))
    }

    override fun onReceipt(receipt: MessageWrapperModel) {
        // A receipt that fails to parse is ignored; a non-success status is turned into text by
        // RobotMessageHelper.
        ReceiptParser.parse(receipt)?.let {
            if (it.status != MessengerDefines.MessageCode.Success.code) {
                ToastUtils.show(RobotMessageHelper.getMessage(it.status))
            }
        }
    }
}
