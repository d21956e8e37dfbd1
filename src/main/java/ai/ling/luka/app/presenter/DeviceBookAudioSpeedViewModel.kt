package ai.ling.luka.app.presenter

import ai.ling.luka.app.manager.robot.RobotNormalSendMessageResult
import ai.ling.luka.app.model.repo.DeviceGeneralSettingRepo
import ai.ling.luka.app.model.repo.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The device's picture-book voice speed: saves the setting on the server; the page then tells the device. The device's answer and
 * the waiting state are kept for the page to show.
 */
class DeviceBookAudioSpeedViewModel : ViewModel() {
    private val repo by lazy { DeviceGeneralSettingRepo() }
    private val sendResultData = MutableLiveData<RobotNormalSendMessageResult>()
    private val waitingData = MutableLiveData<Boolean>()

    val sendResult: LiveData<RobotNormalSendMessageResult> get() = sendResultData

    val busy: LiveData<Boolean> get() = waitingData

    fun setSpeed(speed: Int): LiveData<Resource<Int>> =
        repo.updateDeviceReadingSpeed(speed)
}
