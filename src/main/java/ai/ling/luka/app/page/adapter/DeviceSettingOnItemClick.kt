/*
 * Opens the settings screen that matches a tapped device-control item. It maps each SettingType to
 * one Activity class and starts that activity from whichever activity the application reports as
 * current. The object holds no state, so the same function value can be shared by every list that
 * needs this click behaviour.
 */
package ai.ling.luka.app.page.adapter

import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.model.entity.ui.DeviceControlSetting
import ai.ling.luka.app.model.entity.ui.SettingType
import ai.ling.luka.app.page.activity.AutoPlayClassScheduleSettingActivity
import ai.ling.luka.app.page.activity.DeviceAutomaticShutdownActivity
import ai.ling.luka.app.page.activity.DeviceBluetoothListeningModeActivity
import ai.ling.luka.app.page.activity.DeviceBookAudioSpeedActivity
import ai.ling.luka.app.page.activity.DeviceChildLockActivity
import ai.ling.luka.app.page.activity.DeviceChildSecurityAlarmActivity
import ai.ling.luka.app.page.activity.DeviceGeneralSettingActivity
import ai.ling.luka.app.page.activity.DeviceLightSettingActivity
import ai.ling.luka.app.page.activity.DeviceNotDisturbActivity
import ai.ling.luka.app.page.activity.DeviceShutdownActivity
import ai.ling.luka.app.page.activity.DeviceSilenceChatActivity
import ai.ling.luka.app.page.activity.DeviceUpgradeActivity
import ai.ling.luka.app.page.activity.EyesSettingActivity
import ai.ling.luka.app.page.activity.NightModeActivity
import ai.ling.luka.app.page.activity.PointReadSwitchActivity
import android.content.Intent

/**
 * 设备控制项点击事件：打开该设置项的页面
 */
internal object DeviceSettingOnItemClick : (DeviceControlSetting) -> Unit{
    /**
     * Single stateless instance that can be passed wherever a (DeviceControlSetting) -> Unit click
     * handler is expected. The page opens from the activity in front.
     */
    override fun invoke(setting: DeviceControlSetting) {
        // If no activity is currently tracked, the tap is dropped silently and nothing opens.
        val activity = PbrApplication.instance.currentActivity ?: return
        // The when is used as an expression and has no else branch, so it must cover every
        // SettingType. A new setting type will not compile until it is mapped to a screen here.
        val target = when (setting.settingType) {
            SettingType.BLUETOOTH_LISTENING -> DeviceBluetoothListeningModeActivity::class.java
            SettingType.NOT_DISTURB -> DeviceNotDisturbActivity::class.java
            SettingType.NIGHT_MODE -> NightModeActivity::class.java
            SettingType.POINT_READ -> PointReadSwitchActivity::class.java
            SettingType.SHUTDOWN -> DeviceShutdownActivity::class.java
            SettingType.UPGRADE -> DeviceUpgradeActivity::class.java
            SettingType.SILENCE_CHAT -> DeviceSilenceChatActivity::class.java
            SettingType.CHILD_LOCK -> DeviceChildLockActivity::class.java
            SettingType.EYES_SETTING -> EyesSettingActivity::class.java
            SettingType.LIGHT -> DeviceLightSettingActivity::class.java
            SettingType.AUTO_PLAY_CLASS_SCHEDULE -> AutoPlayClassScheduleSettingActivity::class.java
            SettingType.BOOK_AUDIO_SPEED -> DeviceBookAudioSpeedActivity::class.java
            SettingType.AUTOMATIC_SHUTDOWN -> DeviceAutomaticShutdownActivity::class.java
            SettingType.GENERAL_SETTING -> DeviceGeneralSettingActivity::class.java
            SettingType.SECURITY_ALARM -> DeviceChildSecurityAlarmActivity::class.java
        }
        // The intent is built with the current activity as its context, so the screen opens in
        // that activity's task with no extra flags.
        activity.startActivity(Intent(activity, target))
    }
}
