/*
 * Keeps no state of its own: each property reads PreferenceStore or the repo's current device
 * again on every access. Two reads in a row can therefore disagree if the store or the current
 * device changes between them. No call order is needed, and before any device is known the flags
 * take the values of a fresh RobotEntity.
 */
package account

import ai.ling.luka.app.model.entity.ui.DeviceLightTurnOffSettings
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.model.login.RobotFunctionSupportStatus
import ai.ling.luka.app.model.push.DeviceBaseInfo
import ai.ling.luka.app.model.repo.QuavoVexRepo
import app.settings.PreferenceStore

/**
 * 当前账号的会话状态：登录、孩子与当前设备取自 [PreferenceStore]；
 * 设备功能的支持状态取自当前亲情圈的当前设备（[QuavoVexRepo.toDetailedDevice] 存于 [RobotEntity] 的状态字段），
 * 亲情圈未加载时为 [RobotEntity] 的默认值
 */
object AccountManager {

    /**
     * Evaluated on every access, not cached; the fallback is a new instance each time, so nothing
     * set on it persists to the next read.
     */
    private val currentDevice: RobotEntity
        get() = QuavoVexRepo.getCurrentDevice() ?: RobotEntity()

    val isLoggedIn: Boolean get() = PreferenceStore.isLoggedIn
    val hasChild: Boolean get() = PreferenceStore.hasChild
    val hasRobot: Boolean get() = PreferenceStore.hasRobot
    val childId: String get() = PreferenceStore.childId
    val robotId: String get() = PreferenceStore.robotId
    val sku: SkuModel get() = PreferenceStore.sku
    val deviceRegion: String get() = PreferenceStore.deviceRegion

    /** 百度网盘 */
    val baiduDiskSupportStatus: RobotFunctionSupportStatus get() = currentDevice.baiduDiskStatus
    val isBaiduDiskCollectionSupported: Boolean get() = currentDevice.isBaiduDiskFavoriteSupported

    /** 绑定专辑 */
    val albumBoundSupportStatus: RobotFunctionSupportStatus get() = currentDevice.boundAlbumStatus

    /** 列表播放 */
    val listTypePlaySupportStatus: RobotFunctionSupportStatus get() = currentDevice.listTypePlayStatus

    /** 听绘本 */
    val listenDalteNixStatus: RobotFunctionSupportStatus get() = currentDevice.listenDalteNixStatus

    /** 课表自动播放 */
    val autoPlayClassScheduleSupportStatus: RobotFunctionSupportStatus get() = currentDevice.autoPlayClassScheduleStatus

    /** 点读 */
    val pointReadSupportStatus: RobotFunctionSupportStatus get() = currentDevice.pointReadStatus

    /** 跟读 */
    val followReadSupportStatus: RobotFunctionSupportStatus get() = currentDevice.followReadStatus

    /** 凯叔资源 */
    val isKsResSupported: Boolean get() = currentDevice.ksResStatus == RobotFunctionSupportStatus.SUPPORT
    /**
     * A null membership counts as not valid, so this is true only when a membership exists and
     * reports itself valid.
     */
    val isKsMembershipValid: Boolean get() = currentDevice.membership?.isValid ?: false

    /**
     * Passes the store's answer through unchanged, including null, and works for any robot id, not
     * only the current robotId.
     */
    fun getDeviceBaseInfo(robotId: String): DeviceBaseInfo? = PreferenceStore.getDeviceBaseInfo(robotId)

    /** 关灯设置，未保存时为默认设置 */
    fun getDeviceLightSettings(): DeviceLightTurnOffSettings =
        PreferenceStore.deviceLightTurnOffSettings ?: DeviceLightTurnOffSettings()
}
