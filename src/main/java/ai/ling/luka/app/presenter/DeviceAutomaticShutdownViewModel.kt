package ai.ling.luka.app.presenter

import ai.ling.luka.app.manager.robot.RobotNormalSendMessageResult
import ai.ling.luka.app.model.repo.DeviceGeneralSettingRepo
import ai.ling.luka.app.model.repo.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The device's automatic shutdown: saves the setting on the server; the page then tells the
 * device. The device's answer and the waiting state are kept for the page to show.
 */
class DeviceAutomaticShutdownViewModel : ViewModel() {
    private val repo by lazy { DeviceGeneralSettingRepo() }
    private val sendResult = MutableLiveData<RobotNormalSendMessageResult>()
    private val loading = MutableLiveData<Boolean>()

    fun getSendResult(): LiveData<RobotNormalSendMessageResult> = sendResult

    fun getLoading(): LiveData<Boolean> = loading

    fun setAutomaticShutdown(isOpen: Boolean): LiveData<Resource<Boolean>> =
        repo.updateDeviceAutomaticShutdown(isOpen)
}
