/*
 * Mutable model of one robot device. Ten constructor parameters set its core identity and
 * configuration fields. Dozens of further settings, flags and function support statuses start at
 * fixed defaults, and callers then assign them directly. Equality, hashing and the string form
 * read only those ten constructor-set fields, so two entities stay equal however their later
 * settings differ.
 */
package account

import ai.ling.luka.app.model.entity.ui.DeviceLang
import ai.ling.luka.app.model.entity.ui.DeviceLightBrightness
import ai.ling.luka.app.model.entity.ui.DeviceLightTurnOffSettings
import ai.ling.luka.app.model.entity.ui.DeviceNotDisturbEntity
import ai.ling.luka.app.model.entity.ui.DeviceSilenceChatEntity
import ai.ling.luka.app.model.entity.ui.EyesSetting
import ai.ling.luka.app.model.entity.ui.KsMembership
import ai.ling.luka.app.model.entity.ui.NightMode
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.model.login.RobotFunctionSupportStatus
import org.joda.time.DateTime

/**
 * The parameters are not properties themselves; each is copied into a var of the same name below,
 * and only these ten take part in equals, hashCode and toString.
 */
class RobotEntity(
    robotId: String = "",
    udId: String = "",
    region: String = "",
    bind: BindInfo? = null,
    modelName: String = "",
    familyId: String = "",
    isCurrentSelected: Boolean = false,
    netease: Netease? = Netease(),
    skuModel: SkuModel = SkuModel.UNKNOWN,
    nightMode: NightMode = NightMode(),
) {

    var robotId: String = robotId

    var udId: String = udId

    var region: String = region

    var bind: BindInfo? = bind
    var modelName: String = modelName
    var familyId: String = familyId
    var isCurrentSelected: Boolean = isCurrentSelected
    /**
     * Defaults to an empty Netease rather than null, so two default entities compare equal here,
     * but a default entity and one built with netease = null do not.
     */
    var netease: Netease? = netease
    var skuModel: SkuModel = skuModel
    var nightMode: NightMode = nightMode
    /**
     * Set to the moment of construction with Joda-Time and left out of equality, so entities built
     * at different times can still be equal.
     */
    var createdAt = DateTime.now()

    var supportedLanguages: List<DeviceLang> = emptyList()

    /**
     * Both strings start empty; TextPair has no equals of its own.
     */
    var versionInfo: TextPair = TextPair()
    var lightBrightness: DeviceLightBrightness = DeviceLightBrightness()
    var lightTurnOffSettings: DeviceLightTurnOffSettings = DeviceLightTurnOffSettings()
    var eyesSetting: EyesSetting = EyesSetting(0, false)
    var notDisturb: DeviceNotDisturbEntity = DeviceNotDisturbEntity()
    var silenceChat: DeviceSilenceChatEntity = DeviceSilenceChatEntity()

    var mqttClientId: String = ""
    var englishPointReadMode: String = ""
    var chinesePointReadMode: String = ""
    /**
     * Defaults to 100, unlike the other Int settings here, which start at 0.
     */
    var bookReadingSpeed: Int = 100
    var lukaVersion: String = ""
    /**
     * Starts true, unlike most Boolean flags in this class.
     */
    var isPushCourseVoiceSupported: Boolean = true
    var countryCode: String = ""
    var phoneNumber: String = ""

    var isAutoPlayClassScheduleOpen: Boolean = false
    var isClassScheduleSoundVolumeOpen: Boolean = false
    var isClassScheduleVolumeSupported: Boolean = false
    var classScheduleSoundVolume: Int = 0
    var expandProgress: Float = 0f
    var masterVersionCode: Int = 0
    var isBaiduDiskFavoriteSupported: Boolean = false
    var autoUpdate : Boolean = false
    /**
     * Stays null until assigned, so readers must handle the missing case.
     */
    var membership: KsMembership? = null
    var trialActive: Boolean = false
    var nightLightOn: Boolean = false
    var firmwareUpdating: Boolean = false
    var touchLocked: Boolean = false
    var isUserFamilyAdmin: Boolean = false
    var isNewDevice: Boolean = false
    /**
     * Null until set, independent of supportedLanguages, which starts as an empty list.
     */
    var language: DeviceLang? = null
    var isChineseSentenceModeSupported: Boolean = false
    var isEnglishFollowReadSupported: Boolean = false

    var isEnglishSentenceModeSupported: Boolean = false
    var isPointReadOpen: Boolean = false
    /**
     * Unlike most flags here, automatic shutdown defaults to on.
     */
    var isAutomaticShutdownOpen: Boolean = true
    var isChildSecurityAlarmOpen: Boolean = false

    // Function support states: all start as SKU_NOT_SUPPORT except playerControlStatus, which starts
    // as VERSION_NOT_SUPPORT
    var automaticShutdownStatus = RobotFunctionSupportStatus.SKU_NOT_SUPPORT
    var childSecurityAlarmStatus = RobotFunctionSupportStatus.SKU_NOT_SUPPORT
    var notDisturbStatus = RobotFunctionSupportStatus.SKU_NOT_SUPPORT
    var silenceChatStatus = RobotFunctionSupportStatus.SKU_NOT_SUPPORT
    var baiduDiskStatus = RobotFunctionSupportStatus.SKU_NOT_SUPPORT
    var playerControlStatus = RobotFunctionSupportStatus.VERSION_NOT_SUPPORT
    var remoteShutdownStatus = RobotFunctionSupportStatus.SKU_NOT_SUPPORT
    var listenDalteNixStatus = RobotFunctionSupportStatus.SKU_NOT_SUPPORT
    var lightStatus = RobotFunctionSupportStatus.SKU_NOT_SUPPORT
    var videoStatus = RobotFunctionSupportStatus.SKU_NOT_SUPPORT
    var fingerReadingStatus = RobotFunctionSupportStatus.SKU_NOT_SUPPORT
    var deepReadingStatus = RobotFunctionSupportStatus.SKU_NOT_SUPPORT
    var readingSpeedStatus = RobotFunctionSupportStatus.SKU_NOT_SUPPORT
    var boundAlbumStatus = RobotFunctionSupportStatus.SKU_NOT_SUPPORT
    var pushAlbumAllStatus = RobotFunctionSupportStatus.SKU_NOT_SUPPORT
    var autoPlayClassScheduleStatus = RobotFunctionSupportStatus.SKU_NOT_SUPPORT
    var followReadStatus = RobotFunctionSupportStatus.SKU_NOT_SUPPORT
    var pointReadStatus = RobotFunctionSupportStatus.SKU_NOT_SUPPORT
    var childLockStatus = RobotFunctionSupportStatus.SKU_NOT_SUPPORT
    var otaStatus = RobotFunctionSupportStatus.SKU_NOT_SUPPORT
    var listTypePlayStatus = RobotFunctionSupportStatus.SKU_NOT_SUPPORT
    var ksResStatus = RobotFunctionSupportStatus.SKU_NOT_SUPPORT

    /**
     * Two entities that differ only in state such as expandProgress, the class-schedule sound or
     * the status fields are equal. Add a field here and in hashCode together to keep the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        // Same instance short-cut, which skips the field comparisons.
        if (this === other) return true
        // RobotEntity is not open, so only RobotEntity instances pass this check; null fails it as
        // well.
        if (other !is RobotEntity) return false

        if (robotId != other.robotId) return false
        if (udId != other.udId) return false
        if (region != other.region) return false
        // Nullable fields use their own equals, and two nulls count as equal.
        if (bind != other.bind) return false
        if (modelName != other.modelName) return false
        if (familyId != other.familyId) return false
        if (isCurrentSelected != other.isCurrentSelected) return false
        if (netease != other.netease) return false
        if (skuModel != other.skuModel) return false
        if (nightMode != other.nightMode) return false

        return true
    }

    /**
     * All hashed fields are vars, so changing one while the entity is a key in a hash-based map or
     * set leaves it stored under its old hash.
     */
    override fun hashCode(): Int {
        // Folds the same fields as equals with multiplier 31, in the same order. For example, with
        // robotId and udId both empty, the result is still 0 after the udId step, since an empty
        // string hashes to 0.
        var result = robotId.hashCode()
        result = 31 * result + udId.hashCode()
        result = 31 * result + region.hashCode()
        // A null bind contributes 0, matching equals, which treats two nulls as equal.
        result = 31 * result + (bind?.hashCode() ?: 0)
        result = 31 * result + modelName.hashCode()
        result = 31 * result + familyId.hashCode()
        // True adds 1 and false adds 0. Flipping isCurrentSelected therefore moves the final hash
        // by 31 cubed, 29791, under Int wraparound, since three more multiplications follow.
        result = 31 * result + (if (isCurrentSelected) 1 else 0)
        result = 31 * result + (netease?.hashCode() ?: 0)
        result = 31 * result + skuModel.hashCode()
        result = 31 * result + nightMode.hashCode()
        return result
    }

    override fun toString(): String {
        // Lists only the ten identity fields, so settings and statuses never appear in logs built
        // from this string.
        return "RobotEntity(robotId=$robotId, udId=$udId, region=$region, bind=$bind, modelName=$modelName, familyId=$familyId, isCurrentSelected=$isCurrentSelected, netease=$netease, skuModel=$skuModel, nightMode=$nightMode)"
    }
}
