package ai.ling.luka.app.presenter

import ai.ling.luka.app.manager.robot.RobotNormalSendMessageResult
import ai.ling.luka.app.model.entity.ui.DeviceNotDisturbEntity
import ai.ling.luka.app.model.repo.DeviceGeneralSettingRepo
import ai.ling.luka.app.model.repo.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The device's do-not-disturb period: saves the setting on the server; the page then tells the device. The device's answer and
 * the waiting state are kept for the page to show.
 */
class DeviceNotDisturbViewModel : ViewModel() {
    private val repo by lazy { DeviceGeneralSettingRepo() }
    private val sendResult = MutableLiveData<RobotNormalSendMessageResult>()
    private val turnedOn = MutableLiveData<Boolean>()

    fun sendResultLiveData(): LiveData<RobotNormalSendMessageResult> = sendResult

    fun turnedOnLiveData(): LiveData<Boolean> = turnedOn

    fun updateSetting(setting: DeviceNotDisturbEntity): LiveData<Resource<DeviceNotDisturbEntity>> =
        repo.updateDeviceNotDisturbSetting(setting)
}
