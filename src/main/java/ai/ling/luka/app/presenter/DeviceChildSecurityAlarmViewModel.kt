package ai.ling.luka.app.presenter

import ai.ling.luka.app.manager.robot.RobotNormalSendMessageResult
import ai.ling.luka.app.model.repo.DeviceGeneralSettingRepo
import ai.ling.luka.app.model.repo.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The device's child security alarm: saves the setting on the server; the page then tells the device. The device's answer and
 * the waiting state are kept for the page to show.
 */
class DeviceChildSecurityAlarmViewModel : ViewModel() {
    private val repo by lazy { DeviceGeneralSettingRepo() }
    private val sendResultData = MutableLiveData<RobotNormalSendMessageResult>()
    private val waitingData = MutableLiveData<Boolean>()

    val sendResult: LiveData<RobotNormalSendMessageResult> get() = sendResultData

    val openState: LiveData<Boolean> get() = waitingData

    fun updateSetting(isOpen: Boolean): LiveData<Resource<Boolean>> =
        repo.updateDeviceChildSecurityAlarm(isOpen)
}
