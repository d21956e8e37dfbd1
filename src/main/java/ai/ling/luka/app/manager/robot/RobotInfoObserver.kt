/*
 * Holds one robot's settings and status as LiveData for screens to observe, filled from messages
 * the messenger receiver delivers. observeRobotMessages subscribes forever to each receiver
 * stream. Volume, Wi-Fi, battery, light, child lock and Bluetooth updates change the one shared
 * DeviceBaseInfo object in place and pass it to saveBaseInfo, which stores it under the current
 * robot id and then posts it. Night mode also changes its held object in place. Reading mode,
 * listening, speed, shutdown, child safety, do-not-disturb and silence updates are wrapped in new
 * message objects and posted to their own LiveData.
 */
package ai.ling.luka.app.manager.robot

import ai.ling.luka.app.model.entity.event.ChildSecurityAlarmEvent
import ai.ling.luka.app.model.entity.event.ChildSecurityAlarmEventType
import ai.ling.luka.app.model.entity.ui.DeviceLang
import ai.ling.luka.app.model.entity.ui.DeviceLightBrightness
import ai.ling.luka.app.model.entity.ui.NightMode
import ai.ling.luka.app.model.push.AutomaticListeningStatusMessage
import ai.ling.luka.app.model.push.DeviceAutomaticShutdownMessage
import ai.ling.luka.app.model.push.DeviceBaseInfo
import ai.ling.luka.app.model.push.DeviceChildSecurityAlarmMessage
import ai.ling.luka.app.model.push.DeviceNotDisturbMessage
import ai.ling.luka.app.model.push.DeviceSilenceChatMessage
import ai.ling.luka.app.model.push.FingerReadStatusMessage
import ai.ling.luka.app.model.push.ReadingSpeedMessage
import ai.ling.messenger.MessageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.settings.PreferenceStore

/**
 * All holders are created when the instance is built, so the stored base info is read for whatever
 * PreferenceStore.robotId is at that moment.
 */
class RobotInfoObserver {

    companion object {

    }

    // 夜间模式
    private val _nightMode: MutableLiveData<NightMode> = MutableLiveData(NightMode())
    /**
     * Starts with a default NightMode because the night-mode handler only edits an existing value;
     * with an empty holder, every getNightMode update would be dropped.
     */
    val nightMode: MutableLiveData<NightMode>
        get() = _nightMode

    // 设备语言
    private val _lang: MutableLiveData<DeviceLang> = MutableLiveData()
    val lang: MutableLiveData<DeviceLang>
        get() = _lang

    // 设备基本信息
    private val _baseInfo: MutableLiveData<DeviceBaseInfo> = MutableLiveData(
        PreferenceStore.getDeviceBaseInfo(PreferenceStore.robotId) ?: DeviceBaseInfo()
    )
    val baseInfo: LiveData<DeviceBaseInfo>
        get() = _baseInfo

    // 设备灯光亮度
    private val _lightBrightness: MutableLiveData<DeviceLightBrightness> = MutableLiveData(
        DeviceLightBrightness()
    )
    val lightBrightness: LiveData<DeviceLightBrightness>
        get() = _lightBrightness

    // 指读识读
    private val _fingerReadStatus: MutableLiveData<FingerReadStatusMessage> = MutableLiveData()
    val fingerReadStatus: LiveData<FingerReadStatusMessage>
        get() = _fingerReadStatus

    // 阅读速度调节
    private val _readingSpeed: MutableLiveData<ReadingSpeedMessage> = MutableLiveData()
    val readingSpeed: LiveData<ReadingSpeedMessage>
        get() = _readingSpeed

    // 设备勿扰信息
    private val _notDisturb: MutableLiveData<DeviceNotDisturbMessage> = MutableLiveData()
    val notDisturb: LiveData<DeviceNotDisturbMessage>
        get() = _notDisturb

    // 设备禁言通知
    private val _silenceChat: MutableLiveData<DeviceSilenceChatMessage> = MutableLiveData()
    val silenceChat: LiveData<DeviceSilenceChatMessage>
        get() = _silenceChat

    // 设备自动关机信息
    private val _automaticShutdown: MutableLiveData<DeviceAutomaticShutdownMessage> = MutableLiveData()
    val automaticShutdown: LiveData<DeviceAutomaticShutdownMessage>
        get() = _automaticShutdown

    // 设备儿童安全信息
    private val _childSecurityAlarm: MutableLiveData<DeviceChildSecurityAlarmMessage> = MutableLiveData()
    val childSecurityAlarm: LiveData<DeviceChildSecurityAlarmMessage>
        get() = _childSecurityAlarm

    // 自动聆听信息
    private val _automaticListening: MutableLiveData<AutomaticListeningStatusMessage> = MutableLiveData()
    val automaticListening: LiveData<AutomaticListeningStatusMessage>
        get() = _automaticListening

    /**
     * Clears both flags on the shared base info, then stores and posts it through saveBaseInfo;
     * does nothing if the holder is empty.
     */
    fun disableChildLockAndBluetooth() {
        _baseInfo.value?.let {
            it.isChildLockOpen = false
            it.isBluetoothListeningOpen = false
            saveBaseInfo(it)
        }
    }

    /**
     * observeForever must be called on the main thread, and nothing in this class removes these
     * observers, so they live as long as the receiver's streams do.
     */
    fun observeRobotMessages() {
        MessageManager.receiver.also { receiver ->
            receiver.getVolumeChanged().observeForever { model ->
                _baseInfo.value?.also {
                    it.volume = model.volumeValue
                    it.maxVolume = model.maxVolumeValue
                    saveBaseInfo(it)
                }
            }
            receiver.getWifiChanged().observeForever { model ->
                _baseInfo.value?.also {
                    // A missing RSSI string is stored as an empty string, not null.
                    it.wifiRssi = model.wifiRSSID ?: ""
                    it.wifiRssiValue = model.wifiRSSIDValue
                    it.wifiSsid = model.wifiSSID
                    saveBaseInfo(it)
                }
            }
            receiver.getBatteryChanged().observeForever { model ->
                _baseInfo.value?.also {
                    it.batteryLevel = model.batteryLevel
                    saveBaseInfo(it)
                }
            }
            // One light message updates two holders: the base info, which is stored and posted,
            // and lightBrightness.
            receiver.getLightState().observeForever { model ->
                _baseInfo.value?.also {
                    it.lightOn = model.isOpen
                    it.lightBrightness = model.brightness
                    saveBaseInfo(it)
                }

                // These fields are changed in place without a setValue or postValue call, so
                // lightBrightness observers are not called for this change; only code that reads
                // its value sees the new fields.
                _lightBrightness.value?.also {
                    it.opened = model.isOpen
                    it.brightness = model.brightness
                }
            }
            receiver.getPointReadingModeSync().observeForever { model ->
                // 点读识读
                val message = FingerReadStatusMessage(
                    model.isStatusOn,
                    model.englishReadingMode,
                    model.chineseReadingMode
                )

                // postValue hands the value to the main thread, so if several messages arrive
                // before it runs, observers see only the last one.
                _fingerReadStatus.postValue(message)
            }
            receiver.getAutomaticListeningSync().observeForever { model ->
                // 自动聆听
                val message = AutomaticListeningStatusMessage(
                    model.isOpen,
                    model.isOpenVolumeControl,
                    model.classScheduleVolume
                )

                _automaticListening.postValue(message)
            }
            receiver.getReadingSpeed().observeForever { model ->
                // 朗读速度
                val message = ReadingSpeedMessage(
                    model.speed
                )

                _readingSpeed.postValue(message)
            }
            // A full state snapshot overwrites every base-info field at once. Missing light,
            // child-lock and Bluetooth values fall back to false or 0; for example, a snapshot
            // with isOpen and brightness both null stores lightOn false and lightBrightness 0.
            receiver.getStateInfo().observeForever { model ->
                _baseInfo.value?.also {
                    it.volume = model.volumeValue
                    it.maxVolume = model.maxVolumeValue

                    it.wifiRssi = model.wifiRSSID ?: ""
                    it.wifiRssiValue = model.wifiRSSIDValue
                    it.wifiSsid = model.wifiSSID

                    it.batteryLevel = model.batteryLevel

                    it.lightOn = model.isOpen ?: false
                    it.lightBrightness = model.brightness ?: 0

                    it.isChildLockOpen = model.isChildLockOpen ?: false
                    it.isBluetoothListeningOpen = model.isBluetoothListeningOpen ?: false
                    saveBaseInfo(it)
                }
            }
            // Child-lock and Bluetooth-listening messages each change one flag and leave the rest
            // of the base info unchanged.
            receiver.getChildLockStateSync().observeForever { model ->
                // 儿童锁
                _baseInfo.value?.also {
                    it.isChildLockOpen = model.isOpen
                    saveBaseInfo(it)
                }
            }
            receiver.getBluetoothListeningStateSync().observeForever { model ->
                // 蓝牙聆听
                _baseInfo.value?.also {
                    it.isBluetoothListeningOpen = model.isOpen
                    saveBaseInfo(it)
                }
            }
            // The held NightMode instance is edited and then posted again, so observers receive
            // the same object with new fields.
            receiver.getNightMode().observeForever { model ->
                // 夜间模式
                _nightMode.value?.also {
                    it.nightModeStart = model.beginTime
                    it.nightModeEnd = model.endTime
                    it.openNightMode = model.isOpen
                    _nightMode.postValue(it)
                }
            }
            receiver.getAutomaticShutdown().observeForever { model ->
                // 自动关机信息
                _automaticShutdown.postValue(
                    DeviceAutomaticShutdownMessage(
                        model.isOpen
                    )
                )
            }
            // Turning the setting off first posts a close event to end any alarm in progress. In
            // every case, the flag is then saved and ChildSecurityAlarmManager.scheduleCheck is
            // called before the new state is posted.
            receiver.getChildSecurityAlarm().observeForever { model ->
                // 儿童安全信息
                if (!model.isOpen) {
                    // 终结报警
                    ChildSecurityAlarmEvent(ChildSecurityAlarmEventType.ChildSecurityAlarmCloseEvent).post()
                }

                PreferenceStore.setChildSecurityAlarmEnabled(model.isOpen)
                ChildSecurityAlarmManager.scheduleCheck()

                _childSecurityAlarm.postValue(
                    DeviceChildSecurityAlarmMessage(
                        model.isOpen
                    )
                )
            }
            // Do-not-disturb and silence-chat messages keep their on/off flag together with the
            // begin and end times of their period.
            receiver.getNotDisturb().observeForever { model ->
                // 勿扰消息
                _notDisturb.postValue(
                    DeviceNotDisturbMessage(
                        model.isOpen,
                        model.beginTime,
                        model.endTime
                    )
                )
            }
            receiver.getSilenceChat().observeForever { model ->
                // 禁言消息
                _silenceChat.postValue(
                    DeviceSilenceChatMessage(
                        model.isOpen,
                        model.beginTime,
                        model.endTime
                    )
                )
            }
        }
    }

    /**
     * 保存基本信息
     */
    fun saveBaseInfo(newValue: DeviceBaseInfo) {
        // The value is stored first and posted afterwards. postValue can be called from any
        // thread. Because the handlers pass in the same instance that the holder already has,
        // posting it again is what notifies observers of the changed fields.
        PreferenceStore.saveDeviceBaseInfo(
            PreferenceStore.robotId, newValue
        )

        // 推送更新
        _baseInfo.postValue(newValue)
    }

}
