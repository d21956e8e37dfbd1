/*
 * Sends a request to turn the current device's Bluetooth listening mode on or off and reports
 * progress and outcome through two LiveData streams. switchBluetoothListening posts true to
 * loading before sending. Either callback posts false, then maps the reply to a
 * RobotNormalSendMessageResult on result. On a successful receipt, the cached robot base info gets
 * the new flag and is saved, so observers of that info see the change. Every update uses
 * postValue, so the callbacks may run on any thread.
 */
package ai.ling.luka.app.presenter

import app.settings.PreferenceStore
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotNormalSendMessageResult
import ai.ling.luka.app.manager.robot.RobotStatus
import ai.ling.messenger.MessageCallback
import ai.ling.messenger.MessageManager
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.setBluetoothListeningMode
import ai.ling.messenger.model.ReceiptMessageModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ai.ling.messenger.ReceiptParser

class BluetoothListeningViewModel : ViewModel() {
    /**
     * Backs loading: true from the moment a request is sent until its receipt or error arrives.
     */
    private val switchLiveData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = switchLiveData
    /**
     * Backs result; it holds the outcome of the latest request only.
     */
    private val resultLiveData = MutableLiveData<RobotNormalSendMessageResult>()
    val result: LiveData<RobotNormalSendMessageResult> get() = resultLiveData

    fun switchBluetoothListening(on: Boolean) {
        // Read at call time, so the request goes to whichever device is stored in preferences now.
        val deviceAccid = PreferenceStore.deviceAccid
        switchLiveData.postValue(true)
        MessageManager.sender.setBluetoothListeningMode(
            deviceAccid,
            on,
            object :
                MessageCallback {
                override fun onReceipt(receipt: MessageWrapperModel) {
                    switchLiveData.postValue(false)
                    // The parser may return null; that case falls through to the run branch below
                    // and counts as success.
                    val receiptMessage: ReceiptMessageModel? = ReceiptParser.parse(receipt)
                    receiptMessage?.let {
                        // Only an exact match with the success code counts as success; any other
                        // status is checked against the robot's current state.
                        val value = if (it.status == MessengerDefines.MessageCode.Success.code) {
                            val deviceBaseInfo =
                                RobotManager.robotInfoObserver.baseInfo.value
                            // If base info has not been loaded yet, nothing is saved, but Success
                            // is still posted.
                            deviceBaseInfo?.let {
                                it.isBluetoothListeningOpen = on
                                RobotManager.robotInfoObserver.saveBaseInfo(deviceBaseInfo)
                            }
                            RobotNormalSendMessageResult.Success
                        } else if (RobotManager.robotStatus.value == RobotStatus.Busy) {
                            RobotNormalSendMessageResult.Busy
                        } else {
                            RobotNormalSendMessageResult.Failure
                        }
                        resultLiveData.postValue(value)
                    } ?: run {
                        // 无回执，视为成功
                        resultLiveData.postValue(RobotNormalSendMessageResult.Success)
                    }
                }

                override fun onError(
                    message: MessageWrapperModel,
                    errorCode: Int,
                    errorMessage: String
                ) {
                    switchLiveData.postValue(false)
                    // Only Offline is told apart here; a busy robot that causes a send error is
                    // reported as Failure.
                    val value = if (RobotManager.robotStatus.value == RobotStatus.Offline) {
                        RobotNormalSendMessageResult.RobotOffline
                    } else {
                        RobotNormalSendMessageResult.Failure
                    }
                    resultLiveData.postValue(value)
                }
            }
        )
    }
}
