package ai.ling.luka.app.presenter

import ai.ling.luka.app.manager.robot.RobotNormalSendMessageResult
import ai.ling.luka.app.model.entity.ui.DeviceSilenceChatEntity
import ai.ling.luka.app.model.repo.DeviceGeneralSettingRepo
import ai.ling.luka.app.model.repo.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The device's silent-chat period: saves the setting on the server; the page then tells the device. The device's answer and
 * the waiting state are kept for the page to show.
 */
class DeviceSilenceChatViewModel : ViewModel() {
    private val repo by lazy { DeviceGeneralSettingRepo() }
    private val sendResultData = MutableLiveData<RobotNormalSendMessageResult>()
    private val loadingData = MutableLiveData<Boolean>()

    val sendResult: LiveData<RobotNormalSendMessageResult> get() = sendResultData

    val isLoading: LiveData<Boolean> get() = loadingData

    fun saveSetting(setting: DeviceSilenceChatEntity): LiveData<Resource<DeviceSilenceChatEntity>> =
        repo.updateDeviceSilenceChatSetting(setting)
}
