/*
 * Builds the current child, device and user as new entities on each call from values saved in
 * PreferenceStore. Each builder returns null when its matching presence flag is off. Several
 * aliases forward to the same builders. The one-time guide flags live in SharedPreferencesManager:
 * flag reads a key with false as the default, and setFlag only ever writes true.
 */
package ai.ling.luka.app.repo

import ai.ling.luka.app.R
import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.repo.entity.ChildEntity
import ai.ling.luka.app.repo.entity.CountryCodeEntity
import ai.ling.luka.app.repo.entity.DeviceEntity
import ai.ling.luka.app.repo.entity.UserEntity
import ai.ling.luka.app.repo.entity.defaultCountryEntity
import app.settings.PreferenceStore

/**
 * 当前用户、孩子和绑定设备，读自登录后保存的账号信息（[PreferenceStore]），以及只显示一次的引导标记
 */
object ChildRepository {

    /**
     * The JvmName keeps this property's getter from clashing with the getCurrentChild function
     * below.
     */
    @get:JvmName("currentChildValue")
    val currentChild: ChildEntity? get() = currentChild()

    fun currentChild(): ChildEntity? {
        if (!PreferenceStore.hasChild) {
            return null
        }
        // The gender is turned from the stored word back into a code: the male word gives 1, the
        // female word gives 2, and any other value gives 0.
        return ChildEntity(
            PreferenceStore.childId,
            PreferenceStore.childAvatar,
            PreferenceStore.childNickname,
            // saveChildInfo stores the gender as its word
            when (PreferenceStore.childSex) { getAppString(R.string.male_simple) -> 1; getAppString(R.string.female) -> 2; else -> 0 },
            PreferenceStore.childBirthday
        )
    }

    fun getCurrentChild() = currentChild()
    fun getChild() = currentChild()

    fun currentDevice(): DeviceEntity? {
        if (!PreferenceStore.hasRobot) {
            return null
        }
        // wifiSsid is always empty, and romVersion and systemVersion both take the stored ROM
        // version. The child and owner ids come from the stored child and user, even when no child
        // is stored.
        return DeviceEntity(
            id = PreferenceStore.robotId,
            udid = PreferenceStore.robotUdid,
            childId = PreferenceStore.childId,
            ownerId = PreferenceStore.userId,
            accid = PreferenceStore.deviceAccid,
            wifiSsid = "",
            model = PreferenceStore.deviceModel,
            lukaVersion = PreferenceStore.deviceAppVersion,
            romVersion = PreferenceStore.deviceRomVersion,
            systemVersion = PreferenceStore.deviceRomVersion,
            deviceType = deviceType()
        )
    }

    fun getDevice() = currentDevice()
    fun getCurrentDevice() = currentDevice()

    /**
     * Depends only on the login flag, so a user without a child or device still gets an entity;
     * isEdited comes from hasPersonalInfo.
     */
    fun currentUser(): UserEntity? {
        if (!PreferenceStore.isLoggedIn) {
            return null
        }
        return UserEntity(
            id = PreferenceStore.userId,
            nickname = PreferenceStore.userNickname,
            avatar = PreferenceStore.userAvatar,
            identity = PreferenceStore.userRole,
            isEdited = PreferenceStore.hasPersonalInfo(),
            userId = PreferenceStore.userId,
            currentCountryCode = PreferenceStore.currentRegion,
            sns = null
        )
    }

    fun getUser() = currentUser()

    /**
     * 家庭中只有当前孩子
     */
    fun getChildren(): List<ChildEntity>? = currentChild()?.let { listOf(it) }

    fun hasChild() = PreferenceStore.hasChild

    fun isBound() = PreferenceStore.hasRobot

    fun isUnbind() = !isBound()

    fun isAdmin() = PreferenceStore.admin

    /**
     * 只有管理员能修改孩子信息
     */
    fun editable() = isAdmin()

    /**
     * 设备型号，取值同 DeviceType.type
     */
    fun deviceType(): String = PreferenceStore.sku.name.lowercase()

    /**
     * Like deviceType itself, these return the stored SKU name even when no device is bound,
     * whereas BleRepository.deviceType returns null in that case.
     */
    fun getDeviceType() = deviceType()
    fun currentDeviceType() = deviceType()

    /**
     * 设备固件版本
     */
    fun currentVersion(): String = PreferenceStore.deviceRomVersion.ifBlank { "0.0.0" }

    /**
     * A blank app version becomes null, while currentVersion falls back to "0.0.0" for a blank ROM
     * version.
     */
    fun getAppVersion(): String? = PreferenceStore.deviceAppVersion.ifBlank { null }

    /**
     * Keeps the default country entity but replaces its region with the stored one when that is
     * not blank.
     */
    fun config() = Config(
        defaultCountryEntity.copy(region = PreferenceStore.currentRegion.ifBlank { defaultCountryEntity.region })
    )

    /**
     * 重新拉取用户信息（孩子、设备）
     */
    fun refresh() {
        AccountRepo.getUserInfo()
    }

    fun clear() {
        PreferenceStore.clearAllSession()
    }

    fun isSplashShown() = flag(KEY_SPLASH_SHOWN)
    fun markSplashShown() = setFlag(KEY_SPLASH_SHOWN)

    fun needGuide() = !flag(KEY_ALBUM_GUIDE_SHOWN)
    fun markGuideShown() = setFlag(KEY_ALBUM_GUIDE_SHOWN)

    fun needShowStatisticsHint() = !flag(KEY_STATISTICS_HINT_SHOWN)
    fun setStatisticsHintShown() = setFlag(KEY_STATISTICS_HINT_SHOWN)

    /**
     * The badge shows until AppRepository.markBookShelfVisited writes this key, which is why the
     * key is internal rather than private.
     */
    fun shouldShowBookShelfBadge() = !flag(KEY_BOOK_SHELF_VISITED)

    /**
     * A key that was never written reads false, so every guide starts out unshown.
     */
    internal fun flag(key: String) = SharedPreferencesManager.getBoolean(key, false)

    internal fun setFlag(key: String) = SharedPreferencesManager.putBoolean(key, true)

    internal const val KEY_BOOK_SHELF_VISITED = "key_book_shelf_visited"
    private const val KEY_SPLASH_SHOWN = "key_splash_shown"
    private const val KEY_ALBUM_GUIDE_SHOWN = "key_album_guide_shown"
    private const val KEY_STATISTICS_HINT_SHOWN = "key_statistics_hint_shown"

    data class Config(val countryCode: CountryCodeEntity)
}
