/*
 * Sends a child-lock on/off request for the current device and exposes progress and outcome as
 * LiveData. setListeningOn posts true to loading and sends the flag through setChildLock. Each
 * callback posts false, then maps the reply to a RobotNormalSendMessageResult. On success only the
 * result is published; no local device info is changed.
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
import ai.ling.messenger.model.ReceiptMessageModel
import ai.ling.messenger.setChildLock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ai.ling.messenger.ReceiptParser

class SwitchSettingViewModel: ViewModel() {
    /**
     * Backs loading: true from send until the receipt or error callback runs.
     */
    private val switchLiveData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = switchLiveData
    /**
     * Backs result; it holds the outcome of the latest request only.
     */
    private val resultLiveData = MutableLiveData<RobotNormalSendMessageResult>()
    val result: LiveData<RobotNormalSendMessageResult> get() = resultLiveData
    fun setListeningOn(isOn:Boolean) {
        // Read at call time from preferences, so the request targets the currently stored device.
        val deviceAccid = PreferenceStore.deviceAccid
        switchLiveData.postValue(true)

        MessageManager.sender.setChildLock(
            deviceAccid,
            isOpen = isOn,
            callback = object :
                MessageCallback {
                override fun onReceipt(receipt: MessageWrapperModel) {
                    switchLiveData.postValue(false)
                    // A null parse result falls through to the run branch and is posted as
                    // Success.
                    val receiptMessage: ReceiptMessageModel? = ReceiptParser.parse(receipt)
                    receiptMessage?.let {
                        // A non-success status becomes Busy only if the robot status reads Busy at
                        // that moment; otherwise it becomes Failure.
                        val value = if (it.status == MessengerDefines.MessageCode.Success.code) {
                                RobotNormalSendMessageResult.Success
                        } else if (RobotManager.robotStatus.value == RobotStatus.Busy) {
                            RobotNormalSendMessageResult.Busy
                        } else {
                            RobotNormalSendMessageResult.Failure
                        }
                        resultLiveData.postValue(value)
                    }?:run{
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
                    // Only Offline is told apart on error; every other robot state, Busy included,
                    // gives Failure.
                    val value = if(RobotManager.robotStatus.value == RobotStatus.Offline){
                        RobotNormalSendMessageResult.RobotOffline
                    } else {
                        RobotNormalSendMessageResult.Failure
                    }
                    resultLiveData.postValue(value)
                }
            })
    }

}
