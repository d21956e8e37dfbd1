/*
 * Thin presenter that forwards a device's class schedule settings to a lazily created
 * DeviceGeneralSettingRepo. It returns the repo's LiveData so the caller can observe the save
 * result.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.RobotClassScheduleSettings
import ai.ling.luka.app.model.repo.DeviceGeneralSettingRepo
import ai.ling.luka.app.model.repo.Resource

import androidx.lifecycle.LiveData

class AutoPlayClassScheduleSettingPresenter {
    private val deviceSetting: DeviceGeneralSettingRepo by lazy { DeviceGeneralSettingRepo() }

    fun saveClassSchedule(deviceId: String, settings: RobotClassScheduleSettings): LiveData<Resource<RobotClassScheduleSettings>> {
        return deviceSetting.updateClassScheduleSettings(deviceId, settings)
    }
}
