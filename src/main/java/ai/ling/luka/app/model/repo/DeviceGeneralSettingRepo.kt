/*
 * Sends robot setting changes to the server as mutations, using executors from
 * ApiTaskExecutorManager, and stores the new value in PreferenceStore once a response arrives
 * without an error. The language and eyes calls report their result through ResponseEventPoster
 * under an EventType. The other calls return a fresh LiveData that gets Loading at once, then
 * Success or Error from the response callback. Most requests take the robot id from
 * PreferenceStore.robotId, while the class schedule and eyes calls take it as an argument. When
 * createExecutor returns null, no request is sent, no event is posted and the returned LiveData
 * stays at Loading.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.RobotEyeModeEnum
import ai.ling.api.type.RobotEyeTimerInput
import ai.ling.api.type.RobotLanguageInput
import ai.ling.api.type.RobotNightModeInput
import ai.ling.api.type.RobotOpenInput
import ai.ling.api.type.RobotSilenceChatInput
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.manager.robot.ChildSecurityAlarmManager
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.DeviceLang
import ai.ling.luka.app.model.entity.ui.DeviceNotDisturbEntity
import ai.ling.luka.app.model.entity.ui.DeviceSilenceChatEntity
import ai.ling.luka.app.model.entity.ui.EyesSetting
import ai.ling.luka.app.model.entity.ui.RobotClassScheduleSettings
import app.settings.PreferenceStore
import app.about.UpdateDeviceLanguageMutation
import app.about.UpdateDeviceNightModeMutation
import app.about.UpdateEyesSettingMutation
import app.about.UpdateReadingSpeedMutation
import app.about.UpdateRobotAutomaticShutdownMutation
import app.about.UpdateRobotChildSecurityAlarmMutation
import app.about.UpdateRobotSilenceChatMutation
import app.classschedule.UpdateAutoPlayClassScheduleStatusMutation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class DeviceGeneralSettingRepo {
    /**
     * Maps a numeric eye mode code to the API enum. For example, 3 gives NORMAL, and 0, 5 or any
     * other code not listed gives CLOSE.
     */
    private fun toRobotEyeMode(modeCode: Int)= when (modeCode) {
        1 -> RobotEyeModeEnum.DARKER
        2 -> RobotEyeModeEnum.GUARD_LAMP
        3 -> RobotEyeModeEnum.NORMAL
        4 -> RobotEyeModeEnum.BRIGHT
        else -> RobotEyeModeEnum.CLOSE
    }

    /**
     * The callback converts the returned language fragment with QuavoVexRepo.toDeviceLang and
     * posts it under CHANGE_DEVICE_LANG with any error. If any part of that response path is null,
     * the posted result is null. Nothing is written to PreferenceStore here.
     */
    fun changeDeviceLang(lang: DeviceLang) {
        val executor = ApiTaskExecutorManager.createExecutor(
                responseBlk = { data: UpdateDeviceLanguageMutation.Data?, e, _ ->
                    val newLang= data?.updateRobotLanguage?.currentLanguage?.fragments?.languageFragment?.let { QuavoVexRepo.toDeviceLang(it) }
                    val result = newLang
                    val eventType = EventType.CHANGE_DEVICE_LANG
                    val error: Throwable? = e
                    ResponseEventPoster.postResult(result, eventType, error)
                })
        // With a null executor, the language is not sent and no CHANGE_DEVICE_LANG event is
        // posted.
        if (executor != null) {
            val params = UpdateDeviceLanguageMutation(
                    RobotLanguageInput.builder()
                            .robotId(PreferenceStore.robotId)
                            .languageId(lang.id)
                            .build())
            executor.updateData(params)
        }
    }

    fun updateClassScheduleSettings(
            deviceId: String,
            settings: RobotClassScheduleSettings
    ): LiveData<Resource<RobotClassScheduleSettings>> {
        // A new LiveData is made on each call, so an observer sees only the outcome of its own
        // request.
        val liveData = MutableLiveData<Resource<RobotClassScheduleSettings>>()

        // 更新中
        liveData.postValue(Resource.Loading())

        // On success, the callback posts the settings that were sent, not the server's copy, and
        // caches the server's fragment separately.
        val executor = ApiTaskExecutorManager.createExecutor(
                responseBlk = { data: UpdateAutoPlayClassScheduleStatusMutation.Data?, e, _ ->
                    if (e==null){
                        // 更新成功
                        liveData.postValue(Resource.Success(settings))

                        // The cache is updated only when the response carries the fragment;
                        // otherwise the stored schedule settings and volume support flag keep
                        // their old values.
                        val automatic= data?.updateAutomaticListening?.fragments?.autoPlayClassScheduleFragment
                        if (automatic!=null){
                            PreferenceStore.classScheduleVolumeControlSupported=automatic.isSupportVolumeFunction
                            // A null isOpenSoundVolume is stored as false. A null soundVolume
                            // falls back to the robot's current base info volume, then to 0, and
                            // is converted with toInt. For example, a null soundVolume with a base
                            // volume of 40 stores 40.
                            PreferenceStore.classScheduleSettings=RobotClassScheduleSettings(
                                    automatic.isOpen,automatic.isOpenSoundVolume?:false,
                                    (automatic.soundVolume?:RobotManager.robotInfoObserver.baseInfo.value?.volume?:0).toInt()
                            )
                        }
                    }else{
                        // The message of the throwable may be null, so the Error can carry no
                        // text.
                        liveData.postValue(Resource.Error(e.message))
                    }
                })

        // The settings fields are passed in order: auto power on, volume setting switch, then
        // volume, after the device id.
        executor?.updateData(
                UpdateAutoPlayClassScheduleStatusMutation(
                        deviceId,
                        settings.isAutoPowerOn,
                        settings.isOpenVolumeSetting,
                        settings.volume))

        return liveData
    }

    /**
     * The automatic shutdown flag is written to PreferenceStore only after the server accepts it,
     * so a failed request leaves the stored value unchanged.
     */
    fun updateDeviceAutomaticShutdown(isOpen: Boolean): LiveData<Resource<Boolean>> {
        val liveData = MutableLiveData<Resource<Boolean>>()

        liveData.postValue(Resource.Loading())
        val executor = ApiTaskExecutorManager.createExecutor(
                responseBlk = { data: UpdateRobotAutomaticShutdownMutation.Data?, e, _ ->
                    if (e==null){
                        // The stored value is the requested isOpen, because the response data is
                        // not read.
                        PreferenceStore.automaticShutdownEnabled = isOpen
                        liveData.postValue(Resource.Success(isOpen))
                    }else{
                        liveData.postValue(Resource.Error(e.message))
                    }
                })
        executor?.updateData(
                UpdateRobotAutomaticShutdownMutation(
                        PreferenceStore.robotId, isOpen))

        return liveData
    }

    /**
     * Besides storing the flag, success also starts or stops the local alarm handling in
     * ChildSecurityAlarmManager.
     */
    fun updateDeviceChildSecurityAlarm(isOpen: Boolean): LiveData<Resource<Boolean>> {
        val liveData = MutableLiveData<Resource<Boolean>>()

        liveData.postValue(Resource.Loading())
        val executor = ApiTaskExecutorManager.createExecutor(
                responseBlk = { data: UpdateRobotChildSecurityAlarmMutation.Data?, e, _ ->
                    if (e==null){
                        PreferenceStore.childSecurityAlarmEnabled = isOpen
                        // Turning the alarm on schedules a check. Turning it off calls updateAlarm
                        // with false instead.
                        if (isOpen){
                            ChildSecurityAlarmManager.scheduleCheck()
                        }else{
                            ChildSecurityAlarmManager.updateAlarm(isOpen)
                        }
                        liveData.postValue(Resource.Success(isOpen))
                    }else{
                        liveData.postValue(Resource.Error(e.message))
                    }
                })

        executor?.updateData(
                UpdateRobotChildSecurityAlarmMutation(
                        RobotOpenInput.builder()
                        .robotId(PreferenceStore.robotId)
                        .isOpen(isOpen)
                        .build()))

        return liveData
    }

    /**
     * The result goes out as an UPDATE_EYES_SETTING event, not as LiveData, so callers must listen
     * for that event type.
     */
    fun updateDeviceEyesSetting(deviceId: String, eyesSetting: EyesSetting){
        val executor = ApiTaskExecutorManager.createExecutor(
                responseBlk = { data: UpdateEyesSettingMutation.Data?, e, _ ->
                    val setting=data?.updateRobotEye?.fragments?.robotEyesSettingFragment
                    if (setting!=null){
                        // The server's returned eye setting, converted by
                        // QuavoVexRepo.toEyesSetting, is cached rather than the one passed in.
                        val result = QuavoVexRepo.toEyesSetting(setting).also {
                            PreferenceStore.robotEyesSetting=it
                        }
                        val eventType = EventType.UPDATE_EYES_SETTING
                        // Whenever the eye settings fragment is present, the error is posted as
                        // null and e is not looked at.
                        val error: Throwable? =null
                        ResponseEventPoster.postResult(result, eventType, error)
                    }else{
                        // Without the fragment, a null result is posted with e. That error can
                        // itself be null when the response simply lacked the fragment.
                        val result = null
                        val eventType = EventType.UPDATE_EYES_SETTING
                        val error: Throwable? = e
                        ResponseEventPoster.postResult(result, eventType, error)
                    }
                })

        if (executor != null) {
            // closeEyesTime becomes the start of the turn-off window and openEyesTime its end, and
            // the integer mode goes through toRobotEyeMode.
            val params = UpdateEyesSettingMutation(
                    RobotEyeTimerInput.builder()
                            .mode(toRobotEyeMode(eyesSetting.mode))
                            .isOpenTimer(eyesSetting.isAutoCloseEyes)
                            .turnoffStartTime(eyesSetting.closeEyesTime)
                            .turnoffEndTime(eyesSetting.openEyesTime)
                            .robotId(deviceId)
                            .build())

            executor.updateData(params)
        }
    }

    /**
     * Night mode values from the entity are sent as is, and the same entity is cached and returned
     * on success.
     */
    fun updateDeviceNotDisturbSetting(setting: DeviceNotDisturbEntity): LiveData<Resource<DeviceNotDisturbEntity>> {
        val liveData = MutableLiveData<Resource<DeviceNotDisturbEntity>>()

        liveData.postValue(Resource.Loading())
        val executor = ApiTaskExecutorManager.createExecutor(
                responseBlk = { data: UpdateDeviceNightModeMutation.Data?, e, _ ->
                    if (e==null){
                        liveData.postValue(Resource.Success(setting))
                        // The preference is written only when e is null, so a failed request keeps
                        // the previous night mode settings.
                        PreferenceStore.notDisturbSettings=setting
                    }else{
                        liveData.postValue(Resource.Error(e.message))
                    }
                })

        executor?.updateData(
                UpdateDeviceNightModeMutation(
                        RobotNightModeInput.builder()
                            .robotId(PreferenceStore.robotId)
                            .openNightMode(setting.isOpen)
                            .nightModeStart(setting.startTime)
                            .nightModeEnd(setting.endTime)
                            .build()
                ))

        return liveData
    }

    /**
     * The requested speed is sent unchanged and becomes both the Success value and the stored
     * bookReadingSpeed.
     */
    fun updateDeviceReadingSpeed(speedValue: Int): LiveData<Resource<Int>> {
        val liveData = MutableLiveData<Resource<Int>>()

        liveData.postValue(Resource.Loading())
        val executor = ApiTaskExecutorManager.createExecutor(
                responseBlk = { data: UpdateReadingSpeedMutation.Data?, e, _ ->
                    if (e==null){
                        liveData.postValue(Resource.Success(speedValue))
                        PreferenceStore.bookReadingSpeed=speedValue
                    }else{
                        liveData.postValue(Resource.Error(e.message))
                    }
                })

        executor?.updateData(
                UpdateReadingSpeedMutation(
                        PreferenceStore.robotId,
                        speedValue
                ))

        return liveData
    }

    /**
     * The silence chat switch and time window are sent for the stored robot id. On success, the
     * passed entity is cached and returned.
     */
    fun updateDeviceSilenceChatSetting(setting: DeviceSilenceChatEntity): LiveData<Resource<DeviceSilenceChatEntity>> {
        val liveData = MutableLiveData<Resource<DeviceSilenceChatEntity>>()

        liveData.postValue(Resource.Loading())
        val executor = ApiTaskExecutorManager.createExecutor(
                responseBlk = { data: UpdateRobotSilenceChatMutation.Data?, e, _ ->
                    if (e==null){
                        liveData.postValue(Resource.Success(setting))
                        PreferenceStore.silenceChatSettings=setting
                    }else{
                        liveData.postValue(Resource.Error(e.message))
                    }
                })

        executor?.updateData(
                UpdateRobotSilenceChatMutation(
                        RobotSilenceChatInput.builder()
                            .robotId(PreferenceStore.robotId)
                            .isOpen(setting.isOpen)
                            .silenceChatStartTime(setting.startTime)
                            .silenceChatEndTime(setting.endTime)
                            .build()))

        return liveData
    }
}
