/*
 * A singleton that keeps the signed-in user, the chosen child, the current and pending device with
 * that device's settings, membership flags and one-off prompt state as keyed values in
 * SharedPreferencesManager. Four delegate factories (string, boolean, int, obj) bind most
 * properties to a key, so each read and write goes straight to storage and nothing is cached in
 * this object. saveUserInfo, saveChildInfo and saveRobotEntity fill whole groups from server
 * entities, while clearUserInfo, clearAllSession and the clear*Info methods reset them. Many plain
 * functions alias the properties, and the JvmName annotations rename generated accessors that
 * would otherwise share a JVM signature with those functions.
 */
package app.settings

import account.Netease
import account.RobotEntity
import account.UserInfoEntity
import account.UserMqtt
import ai.ling.luka.app.R
import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.ChildInfo
import ai.ling.luka.app.model.entity.ui.DeepReadVipState
import ai.ling.luka.app.model.entity.ui.DeviceLightTurnOffSettings
import ai.ling.luka.app.model.entity.ui.DeviceNotDisturbEntity
import ai.ling.luka.app.model.entity.ui.DeviceSilenceChatEntity
import ai.ling.luka.app.model.entity.ui.EyesSetting
import ai.ling.luka.app.model.entity.ui.Gender
import ai.ling.luka.app.model.entity.ui.NightMode
import ai.ling.luka.app.model.entity.ui.RobotClassScheduleSettings
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.model.login.RobotFunctionSupportStatus
import ai.ling.luka.app.model.push.DeviceBaseInfo
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 会话与设置的本地存储：用户、孩子、当前设备与其设置、会员状态等
 * 每个值存于 [SharedPreferencesManager]（Base64 加密），对象以 Gson 序列化
 */
object PreferenceStore {

    /**
     * Returns the object itself, so PreferenceStore.instance and PreferenceStore are the same
     * singleton.
     */
    val instance: PreferenceStore get() = this

    /**
     * Each get passes the default to getString for the same key and each set writes through at
     * once, so two reads can differ if another write lands between them.
     */
    private fun string(key: String, default: String = "") = object : ReadWriteProperty<Any, String> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = SharedPreferencesManager.getString(key, default)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) =
            SharedPreferencesManager.putString(key, value)
    }

    private fun boolean(key: String, default: Boolean = false) = object : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = SharedPreferencesManager.getBoolean(key, default)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
            SharedPreferencesManager.putBoolean(key, value)
    }

    private fun int(key: String, default: Int = 0) = object : ReadWriteProperty<Any, Int> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = SharedPreferencesManager.getInt(key, default)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) =
            SharedPreferencesManager.putInt(key, value)
    }

    /**
     * The Class argument tells getObject which type to deserialize. Assigning null does not remove
     * the key; it writes an empty string in place of a serialized object.
     */
    private fun <T : Any> obj(key: String, type: Class<T>) = object : ReadWriteProperty<Any, T?> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = SharedPreferencesManager.getObject(key, type)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
            if (value == null) {
                SharedPreferencesManager.putString(key, "")
            } else {
                SharedPreferencesManager.putObject(key, value)
            }
        }
    }

    /* ---------- 登录与用户 ---------- */

    @get:JvmName("isLoggedInValue")
    @set:JvmName("isLoggedInValue")
    var isLoggedIn by boolean("key_is_logged_in")
    /**
     * Renamed because the generated getter getUserId would clash with the fun getUserId below; the
     * same reason applies to the other renamed accessors beside a same-named function.
     */
    @get:JvmName("userIdValue")
    var userId by string("key_user_id")
    @get:JvmName("userNameValue")
    var userName by string("key_user_name")
    @get:JvmName("userNicknameValue")
    var userNickname by string("key_user_nickname")
    var userAvatar by string("key_user_avatar")
    var userSns by string("key_user_sns")
    var userRole by string("key_user_role")
    var admin by boolean("key_user_admin")
    /**
     * Never null to callers: the getter falls back to a new Netease() when getObject returns null,
     * and the setter is renamed to avoid clashing with setNeteaseAccount.
     */
    @set:JvmName("neteaseAccountValue")
    var neteaseAccount: Netease
        get() = SharedPreferencesManager.getObject("key_netease_account", Netease::class.java) ?: Netease()
        set(value) = SharedPreferencesManager.putObject("key_netease_account", value)
    @set:JvmName("userMqttConfigValue")
    var userMqttConfig by obj("key_user_mqtt_config", UserMqtt::class.java)
    @set:JvmName("personalizedServiceValue")
    var personalizedService by boolean("key_personalized_service", true)
    var savedPhone by string("key_saved_phone")
    var savedCountry by string("key_saved_country")
    var savedCountryCode by string("key_saved_country_code")
    var savedRegion by string("key_saved_region")
    @set:JvmName("userIpRegionValue")
    var userIpRegion by string("key_user_ip_region")
    var userCountryCode by string("key_user_country_code")
    /**
     * Private; written only by setUserCountry and saveUserInfo, and read through currentRegion and
     * userRegion.
     */
    private var userCountryValue by string("key_user_country")
    private var youzanLogin by string("key_youzan_login")

    /**
     * A read-only alias of isLoggedIn backed by the same key.
     */
    val loggedIn get() = isLoggedIn

    fun isLoggedIn() = isLoggedIn
    fun setLoggedIn(loggedIn: Boolean) {
        isLoggedIn = loggedIn
    }

    fun getUserId() = userId
    fun userId() = userId
    fun getUserName() = userName
    fun getUserNickname() = userNickname
    fun avatarUrl() = userAvatar
    fun roleName() = childRole
    /**
     * True only when the nickname has a non-whitespace character; a nickname of "  " counts as no
     * personal info.
     */
    fun hasPersonalInfo() = userNickname.isNotBlank()
    fun setNeteaseAccount(account: Netease) {
        neteaseAccount = account
    }

    fun setUserMqttConfig(config: UserMqtt) {
        userMqttConfig = config
    }

    fun isPersonalizedServiceEnabled() = personalizedService
    fun setPersonalizedService(enabled: Boolean) {
        personalizedService = enabled
    }

    fun setUserCountry(region: String) {
        userCountryValue = region
    }

    fun setUserIpRegion(region: String) {
        userIpRegion = region
    }

    /**
     * Joins the three values with semicolons into one string, e.g. "o1", "k", "v" is stored as
     * "o1;k;v".
     */
    fun saveYouzanLogin(openId: String, cookieKey: String, cookieValue: String) {
        youzanLogin = "$openId;$cookieKey;$cookieValue"
    }

    /**
     * Overwrites every user field from the entity, with two exceptions: a null sns is stored as
     * "", and a blank region keeps the previously saved country, while countryCode is always
     * overwritten, even when blank.
     */
    fun saveUserInfo(user: UserInfoEntity) {
        userId = user.userId
        userName = user.name
        userNickname = user.nickname
        userAvatar = user.avatar
        userSns = user.sns?.account ?: ""
        userRole = user.identity
        admin = user.isAdmin
        if (user.region.isNotBlank()) {
            userCountryValue = user.region
        }
        userCountryCode = user.countryCode
    }

    /**
     * Resets only the account fields; the login flag, token, saved phone and country, region,
     * country code and the personalized-service choice stay as they were.
     */
    fun clearUserInfo() {
        userId = ""
        userName = ""
        userNickname = ""
        userAvatar = ""
        userSns = ""
        userRole = ""
        admin = false
        neteaseAccount = Netease()
        userMqttConfig = null
    }

    /**
     * 退出登录：清除登录状态、令牌以及孩子和设备信息
     */
    fun clearAllSession() {
        // Logging out clears the flag, then writes "" to the raw "token" key, then clears child
        // and device data. User account fields, sku and membership flags are not reset here.
        isLoggedIn = false
        SharedPreferencesManager.putString("token", "")
        currentQuavoVex = ""
        childRole = ""
        // A ChildInfo with a blank id makes saveChildInfo store an empty childSex, whatever the
        // gender.
        saveChildInfo(ChildInfo("", ""))
        clearRobotInfo()
        clearDeviceInfo()
        clearRobotSupportPending()
    }

    /* ---------- 地区 ---------- */

    /**
     * 用户所在国家或地区，未设置时取 IP 所在地区
     */
    val currentRegion: String get() = userCountryValue.ifBlank { userIpRegion }

    /**
     * 用户账号所属的国家或地区
     */
    val userRegion: String get() = userCountryValue

    /**
     * Exact, case-sensitive match: with userCountryValue blank and userIpRegion "CN" this is true,
     * while "cn" gives false.
     */
    @get:JvmName("isChinaRegionValue")
    val isChinaRegion: Boolean get() = currentRegion == "CN"

    @get:JvmName("isKoreaRegionValue")
    val isKoreaRegion: Boolean get() = currentRegion == "KR"

    /**
     * These functions return the same value as the properties above, read from storage on each
     * call.
     */
    fun isChinaRegion() = isChinaRegion
    fun getIsChinaRegion() = isChinaRegion
    fun getChinaRegionState() = isChinaRegion
    fun isKoreaRegion() = isKoreaRegion
    fun getIsKoreaRegion() = isKoreaRegion
    /**
     * Uses the same currentRegion fallback as the China and Korea checks, matched against "ES".
     */
    fun getIsSpainRegion() = currentRegion == "ES"

    /* ---------- 孩子与亲情圈 ---------- */

    @get:JvmName("childIdValue")
    var childId by string("key_child_id")
    @get:JvmName("childNicknameValue")
    var childNickname by string("key_child_nickname")
    @get:JvmName("childAvatarValue")
    var childAvatar by string("key_child_avatar")
    @get:JvmName("childBirthdayValue")
    var childBirthday by string("key_child_birthday")
    @get:JvmName("childSexValue")
    var childSex by string("key_child_sex")
    var childRole by string("key_child_role")
    @get:JvmName("currentQuavoVexValue")
    var currentQuavoVex by string("key_current_quavo_vex")

    val currentChildId: String get() = childId

    @get:JvmName("hasChildValue")
    val hasChild: Boolean get() = childId.isNotBlank()

    fun hasChild() = hasChild
    fun getChildId() = childId
    fun getChildNickname() = childNickname
    fun getChildAvatar() = childAvatar
    fun getChildSex() = childSex
    fun getChildBirthday() = childBirthday
    fun displayName() = childNickname
    fun getCurrentQuavoVex() = currentQuavoVex
    fun quavoVexId() = currentQuavoVex

    /**
     * Replaces every child field together, so a ChildInfo with a blank nickname also blanks the
     * stored nickname.
     */
    fun saveChildInfo(child: ChildInfo) {
        childId = child.childId
        childNickname = child.nickname
        childAvatar = child.avatar
        childBirthday = child.birthday
        // Stores a localized resource string, not the Gender value, so the text depends on the app
        // language at save time. Any gender other than Male gives the female string.
        childSex = when {
            child.childId.isBlank() -> ""
            child.gender == Gender.Male -> getAppString(R.string.male_simple)
            else -> getAppString(R.string.female)
        }
    }

    /* ---------- 当前设备 ---------- */

    @get:JvmName("robotIdValue")
    var robotId by string("key_robot_id")
    @get:JvmName("robotUdidValue")
    @set:JvmName("robotUdidValue")
    var robotUdid by string("key_robot_udid")
    @get:JvmName("deviceAccidValue")
    var deviceAccid by string("key_device_accid")
    /**
     * Kept as the enum name under key_sku; reading matches that name against SkuModel.values(),
     * e.g. "LUKAMINI" gives LUKAMINI and a blank or unknown name gives UNKNOWN.
     */
    @get:JvmName("skuValue")
    @set:JvmName("skuValue")
    var sku: SkuModel
        get() = SkuModel.values().find { it.name == skuName } ?: SkuModel.UNKNOWN
        set(value) {
            skuName = value.name
        }
    private var skuName by string("key_sku")
    @get:JvmName("deviceRegionValue")
    var deviceRegion by string("key_device_region")
    /**
     * The device being bound is kept apart from robotId and robotUdid, which describe the current
     * device.
     */
    var pendingRobotId by string("key_pending_robot_id")
    var pendingRobotUdid by string("key_pending_robot_udid")
    var deviceModel by string("key_device_model")
    var deviceRomVersion by string("key_device_rom_version")
    var deviceAppVersion by string("key_device_app_version")
    /**
     * Until a device is saved, this reads as the SKU_NOT_SUPPORT status code.
     */
    @get:JvmName("playerControlValue")
    var playerControl by int("key_player_control", RobotFunctionSupportStatus.SKU_NOT_SUPPORT.status)

    @get:JvmName("hasRobotValue")
    val hasRobot: Boolean get() = robotId.isNotBlank()
    /**
     * Same value as hasRobot: both depend only on robotId being non-blank.
     */
    val hasBoundDevice: Boolean get() = hasRobot

    fun hasRobot() = hasRobot
    fun getRobotId() = robotId
    fun robotId() = robotId
    fun getRobotUdid() = robotUdid
    fun getDeviceAccid() = deviceAccid

    /**
     * 微聊消息的接收方：当前设备的云信账号
     */
    fun chatTargetId() = deviceAccid
    fun getDeviceId() = robotUdid
    /**
     * Returns the enum name, so an unmatched stored sku reads as "UNKNOWN".
     */
    fun getDeviceType() = sku.name
    fun getDeviceRegion() = deviceRegion
    fun getSku() = sku
    fun getPlayerControl() = playerControl
    fun setSku(skuModel: SkuModel) {
        sku = skuModel
    }

    fun setRobotUdid(udid: String) {
        robotUdid = udid
    }

    /**
     * isMiniSku is an alias of this check.
     */
    fun isLukaMiniSku() = sku == SkuModel.LUKAMINI
    fun isMiniSku() = isLukaMiniSku()
    fun isLukaBabySku() = sku == SkuModel.LUKABABY

    /**
     * 低端功能版设备（LUKA BOX）
     */
    val isLowGrade: Boolean get() = sku == SkuModel.LUKABOX

    /**
     * 保存亲情圈当前设备，设备的各项设置一并保存
     */
    fun saveRobotEntity(robot: RobotEntity) {
        // Every field is overwritten from the entity, so values left from a previously selected
        // device do not survive a switch.
        robotId = robot.robotId
        robotUdid = robot.udId
        deviceRegion = robot.region
        deviceModel = robot.modelName
        // A device without a Netease account stores an empty accid, which chatTargetId then
        // returns.
        deviceAccid = robot.netease?.accid ?: ""
        sku = robot.skuModel
        playerControl = robot.playerControlStatus.status
        // Night mode is stored under one fixed key, not per robot, so it always holds the last
        // saved device's setting.
        saveNightMode(robot.nightMode)
        deviceLightTurnOffSettings = robot.lightTurnOffSettings
        robotEyesSetting = robot.eyesSetting
        notDisturbSettings = robot.notDisturb
        silenceChatSettings = robot.silenceChat
        isPointReadOpen = robot.isPointReadOpen
        // True only for the SUPPORT status; any other status stores false.
        isPointReadSupported = robot.fingerReadingStatus == RobotFunctionSupportStatus.SUPPORT
        englishPointReadMode = robot.englishPointReadMode
        chinesePointReadMode = robot.chinesePointReadMode
        isChineseSentenceModeSupported = robot.isChineseSentenceModeSupported
        isEnglishFollowReadSupported = robot.isEnglishFollowReadSupported
        isEnglishSentenceModeSupported = robot.isEnglishSentenceModeSupported
        isAutomaticShutdownEnabled = robot.isAutomaticShutdownOpen
        isChildSecurityAlarmEnabled = robot.isChildSecurityAlarmOpen
        bookReadingSpeed = robot.bookReadingSpeed
        isListenVipSupported = robot.trialActive
        isReadVipSupported = robot.nightLightOn
        isListenVip = robot.firmwareUpdating
        isReadVip = robot.touchLocked
        isPlayVideoCourseAudioSupported = robot.isPushCourseVoiceSupported
        // Stores false when the entity has no membership.
        ksMembershipValid = robot.membership?.isValid ?: false
    }

    /**
     * 保存待绑定的设备
     */
    fun saveRobotInfo(robot: RobotEntity) {
        // Only the pending id and udid are kept apart; sku is written to the shared key at once,
        // so it reflects the pending device even while robotId still names the current one.
        pendingRobotId = robot.robotId
        pendingRobotUdid = robot.udId
        sku = robot.skuModel
    }

    /**
     * Clears only the pending pair; the sku written by saveRobotInfo stays.
     */
    fun clearRobotSupportPending() {
        pendingRobotId = ""
        pendingRobotUdid = ""
    }

    /**
     * Clears identity fields only; sku, playerControl and device settings are left for
     * clearDeviceInfo or later saves.
     */
    fun clearRobotInfo() {
        robotId = ""
        robotUdid = ""
        deviceAccid = ""
        deviceRegion = ""
        deviceModel = ""
    }

    /**
     * Night mode is blanked by writing the raw key, since saveNightMode takes no null. Not-disturb
     * and silence settings get default instances because their setters take no null; point-read
     * modes, support flags and reading speed are not reset.
     */
    fun clearDeviceInfo() {
        SharedPreferencesManager.putString("key_night_mode", "")
        deviceLightTurnOffSettings = null
        robotEyesSetting = null
        notDisturbSettings = DeviceNotDisturbEntity()
        silenceChatSettings = DeviceSilenceChatEntity()
        classScheduleSettings = null
        isPointReadOpen = false
        isAutomaticShutdownEnabled = false
        isChildSecurityAlarmEnabled = false
    }

    /* ---------- 设备设置 ---------- */

    @get:JvmName("bookReadingSpeedValue")
    var bookReadingSpeed by int("key_book_reading_speed", 100)
    var classScheduleSettings by obj("key_class_schedule_settings", RobotClassScheduleSettings::class.java)
    var classScheduleVolumeControlSupported by boolean("key_class_schedule_volume_control_supported")
    /**
     * Never null to callers; a missing value reads as a new DeviceNotDisturbEntity, and
     * silenceChatSettings below works the same way.
     */
    var notDisturbSettings: DeviceNotDisturbEntity
        get() = SharedPreferencesManager.getObject("key_not_disturb", DeviceNotDisturbEntity::class.java)
            ?: DeviceNotDisturbEntity()
        set(value) = SharedPreferencesManager.putObject("key_not_disturb", value)
    var silenceChatSettings: DeviceSilenceChatEntity
        get() = SharedPreferencesManager.getObject("key_silence_chat", DeviceSilenceChatEntity::class.java)
            ?: DeviceSilenceChatEntity()
        set(value) = SharedPreferencesManager.putObject("key_silence_chat", value)
    var robotEyesSetting by obj("key_robot_eyes_setting", EyesSetting::class.java)
    var deviceLightTurnOffSettings by obj("key_device_light_turn_off_settings", DeviceLightTurnOffSettings::class.java)
    var isPointReadOpen by boolean("key_point_read_open")
    var isPointReadSupported by boolean("key_point_read_supported")
    @get:JvmName("chinesePointReadModeValue")
    var chinesePointReadMode by string("key_chinese_point_read_mode")
    @get:JvmName("englishPointReadModeValue")
    var englishPointReadMode by string("key_english_point_read_mode")
    var isChineseSentenceModeSupported by boolean("key_chinese_sentence_mode_supported")
    var isEnglishFollowReadSupported by boolean("key_english_follow_read_supported")
    var isEnglishSentenceModeSupported by boolean("key_english_sentence_mode_supported")
    @get:JvmName("isAutomaticShutdownEnabledValue")
    @set:JvmName("isAutomaticShutdownEnabledValue")
    var isAutomaticShutdownEnabled by boolean("key_automatic_shutdown_enabled")
    @get:JvmName("isChildSecurityAlarmEnabledValue")
    @set:JvmName("isChildSecurityAlarmEnabledValue")
    var isChildSecurityAlarmEnabled by boolean("key_child_security_alarm_enabled")
    var playerTimerTime by int("key_player_timer_time")
    var playerTimerOptionPosition by int("key_player_timer_option_position")
    var coursePartVideoResolution by string("key_course_part_video_resolution")
    var isPlayVideoCourseAudioSupported by boolean("key_play_video_course_audio_supported")

    /**
     * Aliases of the is-prefixed properties; reading or writing either name uses the same key.
     */
    var automaticShutdownEnabled: Boolean
        get() = isAutomaticShutdownEnabled
        set(value) {
            isAutomaticShutdownEnabled = value
        }
    var childSecurityAlarmEnabled: Boolean
        @JvmName("childSecurityAlarmEnabledValue") set(value) {
            isChildSecurityAlarmEnabled = value
        }
        get() = isChildSecurityAlarmEnabled

    fun isChildSecurityAlarmEnabled() = isChildSecurityAlarmEnabled
    fun setChildSecurityAlarmEnabled(enabled: Boolean) {
        isChildSecurityAlarmEnabled = enabled
    }

    fun getBookReadingSpeed() = bookReadingSpeed
    fun isAutomaticShutdownEnabled() = isAutomaticShutdownEnabled
    fun getChinesePointReadMode() = chinesePointReadMode
    fun getEnglishPointReadMode() = englishPointReadMode
    fun getSilenceChatSetting() = silenceChatSettings
    fun getDeviceSilenceChatSetting() = silenceChatSettings

    /**
     * The fallback NightMode is built from the robotId stored at the time of the read.
     */
    fun getNightMode(): NightMode =
        SharedPreferencesManager.getObject("key_night_mode", NightMode::class.java) ?: NightMode(robotId)

    fun saveNightMode(nightMode: NightMode) {
        SharedPreferencesManager.putObject("key_night_mode", nightMode)
    }

    /**
     * The robot id is appended directly to the key, e.g. "abc" gives "key_device_base_infoabc"; a
     * blank id uses the bare prefix key, shared by all such calls.
     */
    fun getDeviceBaseInfo(robotId: String): DeviceBaseInfo? =
        SharedPreferencesManager.getObject("key_device_base_info$robotId", DeviceBaseInfo::class.java)

    fun saveDeviceBaseInfo(robotId: String, baseInfo: DeviceBaseInfo) {
        SharedPreferencesManager.putObject("key_device_base_info$robotId", baseInfo)
    }

    /* ---------- 会员 ---------- */

    @get:JvmName("isDeepReadVipValue")
    var isDeepReadVip by boolean("key_deep_read_vip")
    @get:JvmName("isListenVipValue")
    var isListenVip by boolean("key_listen_vip")
    @get:JvmName("isReadVipValue")
    var isReadVip by boolean("key_read_vip")
    @get:JvmName("isDeepReadVipSupportedValue")
    var isDeepReadVipSupported by boolean("key_deep_read_vip_supported")
    @get:JvmName("isListenVipSupportedValue")
    var isListenVipSupported by boolean("key_listen_vip_supported")
    @get:JvmName("isReadVipSupportedValue")
    var isReadVipSupported by boolean("key_read_vip_supported")
    var deepReadVipViewLink by string("key_deep_read_vip_view_link")
    /**
     * Defaults to the name of NOT_OPEN, so an unset state reads back as
     * DeepReadVipState(NOT_OPEN.name).
     */
    private var deepReadVipStateName by string("key_deep_read_vip_state", DeepReadVipState.NOT_OPEN.name)
    /**
     * Only the name is stored; each read builds a new value through DeepReadVipState(name).
     */
    var deepReadVipState: DeepReadVipState
        get() = DeepReadVipState(deepReadVipStateName)
        set(value) {
            deepReadVipStateName = value.name
        }
    var showVipEntrance by boolean("key_show_vip_entrance")
    var lukaVipTypeForAnalysis by string("key_luka_vip_type_for_analysis")
    var lukaVipExpirationTimeForAnalysis by string("key_luka_vip_expiration_time_for_analysis")
    /**
     * Written only by saveRobotEntity, from the device's membership.
     */
    private var ksMembershipValid by boolean("key_ks_membership_valid")
    /**
     * Stored under key_vip_home_need_refresh and exposed through isVipHomeNeedRefresh and
     * setVipHomeNeedRefresh.
     */
    private var vipHomeRefreshPending by boolean("key_vip_home_need_refresh")
    /**
     * Read here through getDefaultFirstEntryLink; this object has no setter for it.
     */
    private var firstEntryLink by string("key_default_first_entry_link")

    fun isDeepReadVip() = isDeepReadVip
    fun isListenVip() = isListenVip
    fun isReadVip() = isReadVip
    fun isDeepReadVipSupported() = isDeepReadVipSupported
    fun isListenVipSupported() = isListenVipSupported
    fun isReadVipSupported() = isReadVipSupported
    fun isKsMembershipValid() = ksMembershipValid
    fun supportVip() = isDeepReadVipSupported
    fun canFollowReadOrPointToRead() = isReadVipSupported
    fun getDefaultFirstEntryLink() = firstEntryLink
    fun isVipHomeNeedRefresh() = vipHomeRefreshPending
    fun setVipHomeNeedRefresh(needRefresh: Boolean) {
        vipHomeRefreshPending = needRefresh
    }

    /* ---------- 引导与弹窗 ---------- */

    private var couponClicked by boolean("key_coupon_clicked")
    /**
     * Setter renamed so it does not clash with setCouponExpired; couponLink below renames both
     * accessors for getCouponLink and setCouponLink.
     */
    @set:JvmName("storeCouponExpired")
    private var couponExpired by boolean("key_coupon_expired")
    @get:JvmName("loadCouponLink") @set:JvmName("storeCouponLink")
    private var couponLink by string("key_coupon_link")

    fun isCouponClicked() = couponClicked
    /**
     * One-way: this object only ever sets the flag to true.
     */
    fun setCouponClicked() {
        couponClicked = true
    }

    /**
     * Same effect as setCouponClicked.
     */
    fun markCouponClicked() = setCouponClicked()
    fun isCouponExpired() = couponExpired
    fun setCouponExpired(expired: Boolean) {
        couponExpired = expired
    }

    fun getCouponLink() = couponLink
    fun setCouponLink(link: String) {
        couponLink = link
    }

    /**
     * Starts true so the first consumeFirstLaunchFlag call sees true.
     */
    private var firstLaunch by boolean("key_first_launch_flag", true)

    /**
     * 首次调用返回 true，之后都返回 false
     */
    fun consumeFirstLaunchFlag(): Boolean {
        val first = firstLaunch
        // Because the false is persisted before returning, every later call, including after an
        // app restart, returns false.
        firstLaunch = false
        return first
    }

    /**
     * Writes the flag directly to SharedPreferencesManager without a delegate; nothing in this
     * object reads it back.
     */
    fun markLukaCoinGuideShown() = SharedPreferencesManager.putBoolean("key_luka_coin_guide_shown", true)

    /**
     * One key per popup, e.g. popupId "home" uses "key_popup_shown_home"; an id never set reads as
     * false.
     */
    fun isPopupShown(popupId: String) = SharedPreferencesManager.getBoolean("key_popup_shown_$popupId", false)

    fun setPopupShown(popupId: String, shown: Boolean) =
        SharedPreferencesManager.putBoolean("key_popup_shown_$popupId", shown)

    /* ---------- 排行榜 ---------- */

    private var rankingListJoined by boolean("key_child_joined_ranking_list")

    /**
     * Backed by key_child_joined_ranking_list, one flag rather than one per child.
     */
    fun isChildJoinedRankingList() = rankingListJoined
    fun setChildJoinedRankingList(joined: Boolean) {
        rankingListJoined = joined
    }
}
