/*
 * Sends a shutdown command to the bound device and reports the outcome. The layout's button shows
 * a loader and calls shutdownRobot with the device account id from PreferenceStore; the
 * MessageCallback hides the loader on both paths. onError shows the error text as a toast.
 * onReceipt parses the receipt's status, shows the message RobotMessageHelper maps it to, and
 * closes the activity only for the success code.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.manager.robot.RobotMessageHelper
import ai.ling.luka.app.page.layout.DeviceShutdownLayout
import ai.ling.luka.app.view.ToastUtils
import ai.ling.messenger.MessageCallback
import ai.ling.messenger.MessageManager
import ai.ling.messenger.ReceiptParser
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.shutdownRobot
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.settings.PreferenceStore

/**
 * 远程关机：向设备发送关机指令，按回执提示结果，成功后关闭页面
 */
class DeviceShutdownFragment : BaseFragment() {

    private val layout = DeviceShutdownLayout()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        layout.createView(requireContext())

    override fun start() {
        super.start()
        layout.onShutdownBtnClick = {
            showLoading()
            MessageManager.sender.shutdownRobot(PreferenceStore.deviceAccid, object : MessageCallback {
                override fun onError(message: MessageWrapperModel, errorCode: Int, errorMessage: String) {
                    hideLoading()
                    ToastUtils.showDefault(errorMessage)
                }

                override fun onReceipt(receipt: MessageWrapperModel) {
                    hideLoading()
                    // An unparseable receipt returns here with the loader already hidden and no
                    // toast shown.
                    val status = ReceiptParser.parse(receipt)?.status ?: return
                    ToastUtils.showDefault(RobotMessageHelper.getMessage(status))
                    // Any other status keeps the page open, so the user can send again.
                    if (status == MessengerDefines.MessageCode.Success.code) {
                        activity?.finish()
                    }
                }
            })
        }
    }
}
