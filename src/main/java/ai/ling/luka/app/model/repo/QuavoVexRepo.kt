/*
 * Keeps the signed-in user's loops (QuavoVex) in memory and converts GraphQL fragments into the
 * app's loop, member, device, child and applicant entities. Each fetch or mutation method builds
 * an Apollo operation and passes it through ApiTaskExecutorManager.createExecutor, together with a
 * callback named after the method. The cached state changes through cacheQuavoVex, saveQuavoVex
 * and updateCurrentQuavoVex. updateCurrentQuavoVex is where a loop becomes current: it marks the
 * user's own member and the selected device, copies device, VIP and child data into
 * PreferenceStore, and posts change events. The to* converters fill a default value wherever a
 * fragment or one of its fields is null, so a partial response still yields a complete entity.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.ApplyStatusEnum
import ai.ling.api.type.RobotEyeModeEnum
import ai.ling.api.type.RobotFunctionStatusEnum
import ai.ling.api.type.Sex
import ai.ling.api.type.SkuEnum
import ai.ling.api.type.VipStatusEnum
import ai.ling.api.type.VipTypeEnum
import account.Netease
import account.RobotEntity
import account.TextPair
import account.UserInfoEntity
import account.UserMqtt
import app.about.RobotVersionQuery
import ai.ling.luka.app.api.ApiTaskExecutorManager
import app.quavovex.ApproveQuavoVexJoinRequestMutation
import app.quavovex.CurrentQuavoVexDynamicMembersInfoQuery
import app.quavovex.CurrentQuavoVexOfUserQuery
import app.quavovex.FamilyLoopsQuery
import app.quavovex.FamilyLoopsWithRobotsQuery
import app.quavovex.InviteUserToQuavoVexMutation
import app.quavovex.JoinQuavoVexMutation
import app.quavovex.KickOutUserFromQuavoVexMutation
import app.quavovex.LeaveQuavoVexMutation
import app.quavovex.RejectQuavoVexJoinRequestMutation
import app.quavovex.SetCurrentQuavoVexAndRobotMutation
import app.quavovex.SetCurrentQuavoVexMutation
import app.quavovex.UnbindRobotMutation
import app.quavovex.UpdateCouponInfoQuery
import app.quavovex.UpdateDeviceViewTimeMutation
import app.quavovex.UpdateQuavoVexViewDateTimeMutation
import app.quavovex.UserBaseInfoQuery
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.entity.VIPEntity
import ai.ling.luka.app.model.entity.YouzanAccount
import ai.ling.luka.app.model.entity.event.DeviceChangedEvent
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.QuavoVexChangedEvent
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.ApplicantInfo
import ai.ling.luka.app.model.entity.ui.ApplyJoinTarget
import ai.ling.luka.app.model.entity.ui.ApplyStatus
import ai.ling.luka.app.model.entity.ui.BrightnessEnum
import ai.ling.luka.app.model.entity.ui.ChildInfo
import ai.ling.luka.app.model.entity.ui.DeepReadVipState
import ai.ling.luka.app.model.entity.ui.DeviceLang
import ai.ling.luka.app.model.entity.ui.DeviceLightBrightness
import ai.ling.luka.app.model.entity.ui.DeviceLightTurnOffSettings
import ai.ling.luka.app.model.entity.ui.DeviceNotDisturbEntity
import ai.ling.luka.app.model.entity.ui.DeviceSilenceChatEntity
import ai.ling.luka.app.model.entity.ui.DeviceVersionInfo
import ai.ling.luka.app.model.entity.ui.EyesSetting
import ai.ling.luka.app.model.entity.ui.QuavoVex
import ai.ling.luka.app.model.entity.ui.FamilyMember
import ai.ling.luka.app.model.entity.ui.Gender
import ai.ling.luka.app.model.entity.ui.NightMode
import ai.ling.luka.app.model.entity.ui.RoleEntity
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.model.entity.ui.defaultCloseEyesTime
import ai.ling.luka.app.model.entity.ui.defaultOpenEyesTime
import ai.ling.luka.app.model.entity.ui.defaultTurnOffTime
import ai.ling.luka.app.model.entity.ui.defaultTurnOnTIme
import ai.ling.luka.app.model.login.RobotFunctionSupportStatus
import ai.ling.luka.app.repo.entity.CountryCodeEntity
import app.settings.PreferenceStore
import app.fragment.AttachmentFragment
import app.fragment.ApplyJoinFamilyFragment2
import app.fragment.ChildFragment
import app.fragment.CountryFragment
import app.fragment.QuavoVexFragment2
import app.fragment.QuavoVexWithoutMemberFragment
import app.fragment.FamilyMemberFragment
import app.fragment.LanguageFragment
import app.fragment.MqttFragment
import app.fragment.NeteaseFragment
import app.fragment.NightModeFragment2
import app.fragment.RobotBaseInfoFragment
import app.fragment.RobotEyesSettingFragment
import app.fragment.RobotInfoFragment
import app.fragment.RobotLightFragment
import app.fragment.RobotVersionFragment
import app.fragment.RoleFragment
import app.fragment.UserFragment
import app.fragment.UserVipBaseInfoFragment
import app.fragment.YouzanAccountFragment
import ai.ling.lib.skel.extension.log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.api.Input

import org.joda.time.DateTime
import org.joda.time.Years

/**
 * This is a Kotlin object, so there is one process-wide copy of the loop list and the current
 * loop, and every caller sees the same state.
 */
object QuavoVexRepo {
    /**
     * Returns the object itself, for callers written against an instance accessor.
     */
    val instance: QuavoVexRepo
        get() = this

    /**
     * Within this object only updateCurrentQuavoVex assigns this. While it is null, the read
     * helpers below return empty lists, an empty string, placeholder entities or null rather than
     * failing.
     */
    var currentQuavoVex: QuavoVex? = null
    var applicantList: List<ApplicantInfo> = mutableListOf()
    /**
     * The list reference never changes because it is a val. cacheQuavoVex replaces or appends
     * entries by familyId, and familyCount counts them.
     */
    val quavoVexList: MutableList<QuavoVex> = mutableListOf()

    val familyCount: Int
        get() = quavoVexList.count()

    fun getCurrentFamilyMembers(): List<FamilyMember> {
        // When there is no current loop, this returns a new empty list, so callers never have to
        // handle null.
        return currentQuavoVex?.familyMembers ?: mutableListOf()
    }

    fun getVipList(): List<VIPEntity> {
        // updateCurrentQuavoVex reads the same vipList to decide showVipEntrance, so an empty list
        // here also means the VIP entrance is hidden.
        return currentQuavoVex?.vipList ?: mutableListOf()
    }

    fun fetchUserInfo(phoneNumber: String) {
        // The first input of UserBaseInfoQuery is explicitly null and the second carries the phone
        // number. If createExecutor returns null, the safe call sends nothing and no callback
        // runs; the same holds for every request method here.
        ApiTaskExecutorManager.createExecutor(responseBlk = GetUserInfoByPhoneCallback)
            ?.updateData(UserBaseInfoQuery(Input.fromNullable(null), Input.fromNullable(phoneNumber)))
    }

    fun fetchUserFamilyList(phoneNumber: String) {
        // Same lookup by phone number, this time for the user's loops. parseApplyJoinTarget takes
        // this query's Data type.
        ApiTaskExecutorManager.createExecutor(responseBlk = GetUserFamilyListCallback)
            ?.updateData(FamilyLoopsQuery(Input.fromNullable(null), Input.fromNullable(phoneNumber)))
    }

    // 返回当前user全部亲情圈
    fun fetchCurrentFamilyList() {
        // The query takes no arguments. parseFamilyLoops takes the Data type it returns.
        ApiTaskExecutorManager.createExecutor(responseBlk = GetCurrentUserFamilyListCallback)?.updateData(FamilyLoopsWithRobotsQuery())
    }

    fun fetchCurrentFamilyMembers() {
        // fetchQuavoVexData sends this same query with GetCurrentQuavoVexDataCallback instead of
        // this callback.
        ApiTaskExecutorManager.createExecutor(responseBlk = GetCurrentFamilyMembersCallback)?.updateData(CurrentQuavoVexOfUserQuery())
    }

    fun fetchCurrentFamilyApplicants() {
        // parseApplicants takes this query's Data type.
        ApiTaskExecutorManager.createExecutor(responseBlk = GetCurrentFamilyApplicantListCallback)
            ?.updateData(CurrentQuavoVexDynamicMembersInfoQuery()) // 获取申请列表
    }

    fun applyJoinFamily(familyId: String, role: String) {
        // The familyId goes both to the callback and to the mutation. The role is wrapped as an
        // optional Input.
        ApiTaskExecutorManager.createExecutor(responseBlk = ApplyJoinFamilyCallback(familyId))
            ?.updateData(JoinQuavoVexMutation(familyId, Input.fromNullable(role)))
    }

    /**
     * A new GrantApplyCallback is built for each call. DenyApplyCallback below is referenced
     * without a constructor call, so a single instance serves every deny request.
     */
    fun grantApply(requestId: String) {
        // 同意某个userId 加入family
        ApiTaskExecutorManager.createExecutor(responseBlk = GrantApplyCallback())?.updateData(ApproveQuavoVexJoinRequestMutation(requestId))
    }

    fun denyApply(requestId: String) {
        // 拒绝某个userId 的申请
        ApiTaskExecutorManager.createExecutor(responseBlk = DenyApplyCallback)?.updateData(RejectQuavoVexJoinRequestMutation(requestId))
    }

    /**
     * Only the mutation is sent here. currentQuavoVex and PreferenceStore are left unchanged at
     * this point.
     */
    fun setAsCurrentFamily(familyId: String) {
        // 设置为当前family
        ApiTaskExecutorManager.createExecutor(responseBlk = SetAsCurrentFamilyCallback())?.updateData(SetCurrentQuavoVexMutation(familyId))
    }

    fun setAsCurrentDevice(familyId: String, deviceId: String) {
        // The loop and the robot are set in one mutation, and both ids are also handed to the
        // callback.
        ApiTaskExecutorManager.createExecutor(responseBlk = SetAsCurrentDeviceCallback(familyId, deviceId))
            ?.updateData(SetCurrentQuavoVexAndRobotMutation(familyId, deviceId))
    }

    fun updateCurrentQuavoVex(quavoVex: QuavoVex?, postFamilyChangedEvent: Boolean = true) {
        // The previous loop id must be taken before currentQuavoVex is reassigned a few lines
        // below.
        val preFamilyId = currentQuavoVex?.familyId

        // Computed before currentQuavoVex is replaced, so it compares the old and new ids. Going
        // from a loop to null counts as a change; null to null does not.
        val notifyFamilyChanged = (quavoVex?.familyId != preFamilyId)

        // Read before saveRobotEntity is called on the user's current device further down, so
        // quavoVexRobotChanged compares the earlier stored robot id with the new one.
        val preRobotId = PreferenceStore.robotId

        // The flag is set on the incoming object. With a null argument this does nothing, and
        // currentQuavoVex becomes null on the next line.
        quavoVex?.isCurrentSelected = true
        // The member whose userId matches the signed-in user gets isSelf, and
        // PreferenceStore.admin takes that member's admin flag. If the user is not among the
        // members, no isSelf is set here and PreferenceStore.admin keeps its previous value.
        currentQuavoVex = quavoVex?.also { loop ->
            loop.familyMembers.find { it.userId == AccountRepo.getCurrentUserId() }?.also {
                it.isSelf = true
                PreferenceStore.admin = it.isAdmin
            }
        }

        // A device is selected exactly when its robotId equals the robotId of the self member's
        // currentDevice. Example: with devices r1 and r2 and a current device of r2, r2 is flagged
        // and r1 is cleared. If there is no self member, every device is cleared.
        currentQuavoVex?.deviceList?.forEach {
            val familyMember = currentQuavoVex?.familyMembers?.find { familyMember -> familyMember.isSelf }
            it.isCurrentSelected = (it.robotId == familyMember?.currentDevice?.robotId)
            if (it.isCurrentSelected) {
                // versionInfo.second holds the ROM or system version and versionInfo.first the app
                // version, as filled by toVersionInfo.
                with(PreferenceStore) {
                    // 当前设备系统版本
                    deviceRomVersion = it.versionInfo.second
                    // 当前设备产品版本
                    deviceAppVersion = it.versionInfo.first
                    // 当前设备型号名
                    deviceModel = it.modelName
                    // 区域
                    deviceRegion = it.region
                }
            }
        }
        // Falls back to NOT_OPEN when there is no current loop or it has no state.
        val deepReadVipState: DeepReadVipState = currentQuavoVex?.deepReadVipState ?: DeepReadVipState.NOT_OPEN
        // A parseable timestamp is reduced to its date in yyyy-MM-dd form. A null, empty or
        // malformed value throws inside the try and becomes "".
        val deepReadVipExpiredAt: String = try {
            DateTime.parse(currentQuavoVex?.deepReadVipExpiredAt).toString("yyyy-MM-dd")
        } catch (e: Throwable) {
            ""
        }
        var deepReadVipLink: String = ""
        var haveDeepReadVip: Boolean = false
        var isDeepReadVip: Boolean = false

        // If several entries have type DEEP_READ_VIP, the last one decides. An entry with number 0
        // still marks the feature as supported, but not as owned.
        currentQuavoVex?.vipList?.forEach {
            if (it.type == VipTypeEnum.DEEP_READ_VIP) {
                isDeepReadVip = it.number > 0
                deepReadVipLink = it.link
                haveDeepReadVip = true
            }
        }
        // These keys are written even when currentQuavoVex is null, and then they reset to false,
        // "" and NOT_OPEN.
        PreferenceStore.also {
            it.setVipHomeNeedRefresh(true)
            it.showVipEntrance = currentQuavoVex?.vipList?.isNotEmpty() ?: false
            it.isDeepReadVipSupported = haveDeepReadVip
            it.isDeepReadVip = isDeepReadVip
            it.deepReadVipViewLink = deepReadVipLink
            it.deepReadVipState = deepReadVipState
            log("AnalysisManager -> deepReadVipExpiredAt: $deepReadVipExpiredAt")
            it.lukaVipExpirationTimeForAnalysis = deepReadVipExpiredAt
        }

        var quavoVexRobotChanged = false // 当前亲情圈设备数据是否变化

        // This block runs only when a loop is current. The null case is handled by the block after
        // it.
        currentQuavoVex?.let { quavoVex ->
            PreferenceStore.saveChildInfo(quavoVex.childInfo)
            currentQuavoVex?.familyMembers?.forEach {
                // For the signed-in user's member, the localized role name becomes childRole, and
                // that member's current device is stored as the robot entity.
                if (AccountRepo.getCurrentUserId() == it.userId) {
                    PreferenceStore.childRole = it.role.localizedName
                    quavoVexRobotChanged = (preRobotId != it.currentDevice.robotId)
                    PreferenceStore.saveRobotEntity(it.currentDevice)
                }
            }
            // The loop id is stored in PreferenceStore alongside the robot and child data.
            PreferenceStore.currentQuavoVex = quavoVex.familyId
            // 兼容代码：强行给设备的当前语言和夜间模式赋值
            getCurrentDevice()?.language?.also {
                RobotManager.getRobotInfoObserver().lang.postValue(it)
            }
            getCurrentDevice()?.nightMode?.also {
                RobotManager.getRobotInfoObserver().nightMode.postValue(it)
            }
        }


        // With no current loop, the stored robot, device and child-role data are cleared, so
        // nothing from the previous loop remains.
        if (currentQuavoVex == null) {
            PreferenceStore.clearRobotInfo()
            PreferenceStore.childRole = ""
            PreferenceStore.clearDeviceInfo()
        }

        // A family change wins over a device change: when both happen, only QuavoVexChangedEvent
        // is posted. Nothing is posted when postFamilyChangedEvent is false.
        if (postFamilyChangedEvent) {
            // Example: moving from loop A to loop B posts only QuavoVexChangedEvent, even if the
            // robot also changed. Staying in A while the robot goes from r1 to r2 posts
            // DeviceChangedEvent.
            if (notifyFamilyChanged) {
                QuavoVexChangedEvent().post()
            } else if (quavoVexRobotChanged) {
                DeviceChangedEvent().post()
            }
        }
    }

    /**
     * Keeps a loop the server sent back in the list, in place of the one with its id.
     */
    fun cacheQuavoVex(quavoVex: QuavoVex?) {
        // A null loop is ignored, and the list stays as it was.
        quavoVex ?: return
        // Example: if the list holds loops with ids a and b and a new b arrives, index is 1 and
        // entry 1 is replaced. A new c gives -1 and is appended.
        val index = quavoVexList.indexOfFirst { it.familyId == quavoVex.familyId }
        if (index >= 0) {
            quavoVexList[index] = quavoVex
        } else {
            quavoVexList.add(quavoVex)
        }
    }

    /**
     * A loop the server sent back as the user's current one: cached and made current.
     */
    fun saveQuavoVex(quavoVex: QuavoVex?) {
        cacheQuavoVex(quavoVex)
        // Unlike updateCurrentQuavoVex(null), a null argument here neither clears the current loop
        // nor touches PreferenceStore.
        quavoVex?.let { updateCurrentQuavoVex(it) }
    }

    fun getCurrentFamilyAdminId(): String {
        // Returns the first member with isAdmin, or "" when there is no current loop or no admin.
        return currentQuavoVex?.familyMembers?.firstOrNull { it.isAdmin }?.userId ?: ""
    }

    fun updateChildInfo(childInfo: ChildInfo) {
        // Changes only the in-memory loop and does nothing when no loop is current.
        // PreferenceStore gets child info only from updateCurrentQuavoVex.
        currentQuavoVex?.childInfo = childInfo
    }

    fun getChildInfo(): ChildInfo {
        // An empty placeholder child stands in when no loop is current.
        return currentQuavoVex?.childInfo ?: ChildInfo("", "")
    }

    fun updateQuavoVexViewDateTime(quavoVexId: String) {
        // A new callback instance is built for each call, and the loop id is sent as the only
        // argument.
        ApiTaskExecutorManager.createExecutor(responseBlk = UpdateQuavoVexViewDateTimeCallback())
            ?.updateData(UpdateQuavoVexViewDateTimeMutation(quavoVexId))
    }

    fun updateDeviceViewDateTime(quavoVexId: String) {
        // The loop id is passed to both the callback and the mutation.
        ApiTaskExecutorManager.createExecutor(responseBlk = UpdateDeviceViewDateTimeCallback(quavoVexId))
            ?.updateData(UpdateDeviceViewTimeMutation(quavoVexId))
    }

    fun updateCouponInfo() {
        // The query takes no arguments. Its result is handled entirely by
        // UpdateCouponInfoCallback.
        ApiTaskExecutorManager.createExecutor(responseBlk = UpdateCouponInfoCallback())?.updateData(UpdateCouponInfoQuery())
    }

    fun removeFamilyMember(userId: String, familyId: String) {
        // 从某个家庭群内删除某个user
        ApiTaskExecutorManager.createExecutor(responseBlk = RemoveFamilyMemberCallback(userId))
            ?.updateData(KickOutUserFromQuavoVexMutation(userId, familyId))
    }

    fun updateMemberAvatar(userInfo: UserInfoEntity) {
        // Changes only the avatar of the matching member in the current loop. No request is sent,
        // and a user who is not a member is ignored.
        currentQuavoVex?.familyMembers?.find { it.userId == userInfo.userId }?.also {
            it.avatar = userInfo.avatar
        }
    }

    fun getCurrentDevice(): RobotEntity? {
        // Returns the first device flagged isCurrentSelected, as set by updateCurrentQuavoVex or
        // parseFamilyLoops, or null when none is flagged.
        return currentQuavoVex?.deviceList?.find { it.isCurrentSelected }
    }

    fun countFamilyDevices(familyId: String): Int {
        // Looks only in the cached list, and returns 0 for an unknown loop id. Both converters
        // stamp each device with its loop's id, so for a loop built here this equals the size of
        // its device list.
        return quavoVexList.find { it.familyId == familyId }?.deviceList?.filter { it.familyId == familyId }?.size ?: 0
    }

    fun deleteFamily(familyId: String) {
        // Sends a leave mutation for this loop. The cached list is not changed in this method.
        ApiTaskExecutorManager.createExecutor(responseBlk = DeleteFamilyCallback(familyId))?.updateData(LeaveQuavoVexMutation(familyId))
    }

    fun deleteDevice(familyId: String, deviceId: String) {
        // Sends an unbind mutation for the device in the given loop. Both ids are handed to the
        // callback.
        ApiTaskExecutorManager.createExecutor(responseBlk = DeleteDeviceCallback(familyId, deviceId))
            ?.updateData(UnbindRobotMutation(familyId, deviceId))
    }

    fun getFamilyMemberRole(userId: String): RoleEntity? {
        // Returns null when there is no current loop or the user is not a member.
        return currentQuavoVex?.familyMembers?.find { it.userId == userId }?.role
    }

    fun setSelfRole(role: RoleEntity) {
        // Sets the role only on the member flagged isSelf, locally, and sends no request.
        currentQuavoVex?.familyMembers?.find { it.isSelf }?.role = role
    }

    fun inviteFamilyMember(userId: String, familyId: String, role: String) {
        // The role is an optional Input. The callback receives only the invited user's id.
        ApiTaskExecutorManager.createExecutor(responseBlk = InviteFamilyMemberCallback(userId))
            ?.updateData(InviteUserToQuavoVexMutation(userId, familyId, Input.fromNullable(role)))
    }

    /**
     * Without forceUpdate, the cached loop, which may be null, is posted at once as a
     * GET_FAMILY_HOME response and no request is made. With forceUpdate, the current loop is
     * fetched from the server.
     */
    fun fetchQuavoVexData(forceUpdate: Boolean = false) {
        // 非强制更新时取缓存，否则远端获取家庭数据
        if (!forceUpdate) {
            ResponseEvent(currentQuavoVex, EventType.GET_FAMILY_HOME, null).post()
            return
        }

        ApiTaskExecutorManager.createExecutor(responseBlk = GetCurrentQuavoVexDataCallback)?.updateData(CurrentQuavoVexOfUserQuery())
    }

    fun toSkuModel(skuModel: SkuEnum?): SkuModel {
        // A null SKU, or any value not listed, maps to UNKNOWN.
        return when (skuModel) {
            SkuEnum.LUKA_BABY -> SkuModel.LUKABABY
            SkuEnum.LUKA -> SkuModel.LUKA
            SkuEnum.LUKA_MINI -> SkuModel.LUKAMINI
            SkuEnum.LUKA_HERO -> SkuModel.LUKAHERO
            SkuEnum.LUKA_HERO_S -> SkuModel.LUKAHEROS
            SkuEnum.LUKA_JFLY -> SkuModel.LUKAJFLY
            SkuEnum.LUKA_BOX -> SkuModel.LUKABOX
            SkuEnum.LUKA_HERO_S_S2_PRO -> SkuModel.LUKA_HERO_S_S2_PRO
            SkuEnum.LUKA_HERO_S_S2_MAX -> SkuModel.LUKA_HERO_S_S2_MAX
            else -> SkuModel.UNKNOWN
        }
    }

    private fun convertEyeMode(modeName: RobotEyeModeEnum?): Int {
        // Maps CLOSE through BRIGHT to 0 through 4. A null or unlisted mode gives 0, the same
        // value as CLOSE.
        return when (modeName) {
            RobotEyeModeEnum.CLOSE -> 0
            RobotEyeModeEnum.DARKER -> 1
            RobotEyeModeEnum.GUARD_LAMP -> 2
            RobotEyeModeEnum.NORMAL -> 3
            RobotEyeModeEnum.BRIGHT -> 4
            else -> 0
        }
    }

    fun toLightTurnOffSettings(robotLightFragment: RobotLightFragment?): DeviceLightTurnOffSettings {
        // A null fragment gives the timer off and the default turn-off and turn-on times.
        return DeviceLightTurnOffSettings(
            robotLightFragment?.turnonTimerLight() ?: false,
            robotLightFragment?.turnoffLightTime ?: defaultTurnOffTime,
            robotLightFragment?.turnoffLightEndTime ?: defaultTurnOnTIme
        )
    }

    private fun toLightBrightness(robotLight: RobotLightFragment): DeviceLightBrightness {
        // A missing level counts as 0. The light counts as on whenever the level differs from the
        // brightness of CLOSE.
        val level = robotLight.lightLevel ?: 0
        return DeviceLightBrightness(
            opened = level != BrightnessEnum.CLOSE.brightness,
            brightness = level
        )
    }

    fun toEyesSetting(eyesSettingFragment: RobotEyesSettingFragment): EyesSetting {
        // Null close and open times fall back to the defaults. isSupported is true only for the
        // SUPPORT status.
        return EyesSetting(
            mode = convertEyeMode(eyesSettingFragment.mode),
            isAutoCloseEyes = eyesSettingFragment.isAutoCloseEyes,
            closeEyesTime = eyesSettingFragment.closeEyesTime ?: defaultCloseEyesTime,
            openEyesTime = eyesSettingFragment.openEyesTime ?: defaultOpenEyesTime
        ).also { it.isSupported = toSupportStatus(eyesSettingFragment.status) == RobotFunctionSupportStatus.SUPPORT }
    }

    fun toDeviceLang(supportedLanguagesFragment: LanguageFragment): DeviceLang {
        // The id is passed to the constructor, and the name and locale are set on the new object
        // afterwards.
        return DeviceLang(id = supportedLanguagesFragment.id).also {
            it.langName = supportedLanguagesFragment.name
            it.locale = supportedLanguagesFragment.locale
        }
    }

    private fun toSupportStatus(status: RobotFunctionStatusEnum): RobotFunctionSupportStatus {
        // The when covers every enum value. Apollo's `$UNKNOWN`, used for values the client schema
        // lacks, is shown as an unsupported SKU.
        return when (status) {
            RobotFunctionStatusEnum.SUPPORT -> RobotFunctionSupportStatus.SUPPORT
            RobotFunctionStatusEnum.SKU_NOT_SUPPORTED -> RobotFunctionSupportStatus.SKU_NOT_SUPPORT
            RobotFunctionStatusEnum.VERSION_NOT_SUPPORTED -> RobotFunctionSupportStatus.VERSION_NOT_SUPPORT
            RobotFunctionStatusEnum.REGION_NOT_SUPPORTED -> RobotFunctionSupportStatus.REGION_NOT_SUPPORT
            RobotFunctionStatusEnum.`$UNKNOWN` -> RobotFunctionSupportStatus.SKU_NOT_SUPPORT
        }
    }

    fun toDetailedDevice(deviceFragment: RobotInfoFragment?): RobotEntity {
        // The SKU is converted once and used both for the entity and for choosing the version
        // field in toVersionInfo.
        val skuModel = toSkuModel(deviceFragment?.sku)
        // A null fragment still yields an entity, with empty ids, the default region, an UNKNOWN
        // SKU and default night-mode settings.
        return RobotEntity(
            robotId = deviceFragment?.id ?: "",
            udId = deviceFragment?.udid ?: "",
            region = deviceFragment?.region ?: SignRepo.defaultRegion,
            modelName = deviceFragment?.modelName ?: "",
            netease = toNeteaseConfig(deviceFragment?.netease?.fragments?.neteaseFragment),
            skuModel = skuModel,
            nightMode = toNightMode(deviceFragment?.nightMode?.fragments?.nightModeFragment)
        ).also { device ->
            device.mqttClientId = deviceFragment?.mqtt?.fragments?.mqttFragment?.clientId ?: ""
            // versionInfo keeps its default when there is no attachment.
            deviceFragment?.attachment?.fragments?.attachmentFragment?.also { versionInfoFragment ->
                device.versionInfo = QuavoVexRepo.toVersionInfo(skuModel, versionInfoFragment)
            }
            // Stays null when the device reports no current language.
            device.language = deviceFragment?.currentLanguage?.fragments?.languageFragment?.let {
                toDeviceLang(it)
            }
            // Becomes an empty list when the device reports no supported languages.
            device.supportedLanguages = deviceFragment?.supportedLanguages?.map {
                toDeviceLang(it.fragments.languageFragment)
            } ?: emptyList()
            // Each extendFunctions entry may carry several optional fragments, and each non-null
            // one sets only its own fields. Functions that are not reported keep the defaults of
            // RobotEntity.
            deviceFragment?.extendFunctions?.forEach { fragment ->
                val fragments = fragment.fragments
                with(device) {
                    fragments.robotFingerReadingFragment?.let {
                        // The finger-reading fragment sets the open flag, the support status, both
                        // point-read modes and three sentence or follow-read capability flags
                        // together.
                        isPointReadOpen = it.openWordFingerReading()
                        fingerReadingStatus = toSupportStatus(it.status)
                        // The point-read modes hold the type values from PointReadSettingRepo.
                        englishPointReadMode = PointReadSettingRepo.toEnglishPointReadType(it.wordFingerReadingMode()).value
                        chinesePointReadMode = PointReadSettingRepo.toChinesePointReadType(it.chineseFingerReadingMode()).value
                        isChineseSentenceModeSupported = it.isSupportChineseSentenceMode
                        isEnglishFollowReadSupported = it.isSupportEnglishFollowMode
                        isEnglishSentenceModeSupported = it.isSupportEnglishSentenceMode
                    }
                    fragments.robotPlayerControlFragment?.let {
                        playerControlStatus = toSupportStatus(it.status)
                    }
                    fragments.robotRemoteShutDownFragment?.let {
                        remoteShutdownStatus = toSupportStatus(it.status)
                    }
                    fragments.robotListenDalteNixFragment?.let {
                        listenDalteNixStatus = toSupportStatus(it.status)
                    }
                    fragments.robotDeepReadingFragment?.let {
                        deepReadingStatus = toSupportStatus(it.status)
                    }
                    fragments.robotLightFragment?.let {
                        lightTurnOffSettings = toLightTurnOffSettings(it)
                        lightBrightness = toLightBrightness(it)
                        lightStatus = toSupportStatus(it.status)
                    }
                    fragments.robotReadingSpeedFragment?.let {
                        // The picture-book voice speed, 100 when absent.
                        bookReadingSpeed = it.dalteNixVoiceSpeedValue ?: 100
                        readingSpeedStatus = toSupportStatus(it.status)
                    }
                    fragments.robotSupportListTypePlayFragment?.let {
                        listTypePlayStatus = toSupportStatus(it.status)
                    }
                    fragments.robotBaiduDiskFragment?.let {
                        baiduDiskStatus = toSupportStatus(it.status)
                        isBaiduDiskFavoriteSupported = it.isSupportFavorite
                    }
                    fragments.robotEyesSettingFragment?.let {
                        eyesSetting = toEyesSetting(it)
                    }
                    fragments.robotBoundAlbumFragment?.let {
                        boundAlbumStatus = toSupportStatus(it.status)
                    }
                    fragments.robotAutomaticShutdownFragment?.let {
                        isAutomaticShutdownOpen = it.isOpen
                        automaticShutdownStatus = toSupportStatus(it.status)
                    }
                    fragments.robotChildSecurityAlarmFragment?.let {
                        childSecurityAlarmStatus = toSupportStatus(it.status)
                        // The status was assigned on the line above, so the alarm counts as off
                        // unless the function is supported.
                        isChildSecurityAlarmOpen = if (childSecurityAlarmStatus == RobotFunctionSupportStatus.SUPPORT) it.isOpen else false
                    }
                    // Missing do-not-disturb times fall back to 20:00 to 06:00.
                    fragments.robotNotDisturbFragment?.let {
                        notDisturb = DeviceNotDisturbEntity(
                            isOpen = it.isOpen,
                            startTime = it.notDisturbStartTime ?: "20:00",
                            endTime = it.notDisturbEndTime ?: "06:00"
                        )
                        notDisturbStatus = toSupportStatus(it.status)
                    }
                    // Missing silence-chat times fall back to 00:00 to 24:00, which covers the
                    // whole day.
                    fragments.robotSilenceChatFragment?.let {
                        silenceChat = DeviceSilenceChatEntity(
                            isOpen = it.isOpen,
                            startTime = it.silenceChatStartTime ?: "00:00",
                            endTime = it.silenceChatEndTime ?: "24:00"
                        )
                        silenceChatStatus = toSupportStatus(it.status)
                    }
                    fragments.robotPushAlbumAllFragment?.let {
                        pushAlbumAllStatus = toSupportStatus(it.status)
                    }
                    fragments.autoPlayClassScheduleFragment?.let {
                        autoPlayClassScheduleStatus = toSupportStatus(it.status)
                        // The sound volume falls back to the volume in RobotManager's device base
                        // info, then to 0.
                        isAutoPlayClassScheduleOpen = it.isOpen
                        isClassScheduleVolumeSupported = it.isSupportVolumeFunction
                        isClassScheduleSoundVolumeOpen = it.isOpenSoundVolume ?: false
                        // 未返回音量时取设备上报的音量
                        classScheduleSoundVolume = it.soundVolume
                            ?: RobotManager.getRobotInfoObserver().baseInfo.value?.volume
                            ?: 0
                    }
                    fragments.isDeviceSupportFollowReadFragment?.let {
                        followReadStatus = toSupportStatus(it.status)
                    }
                    fragments.isDeviceSupportPointReadFragment?.let {
                        pointReadStatus = toSupportStatus(it.status)
                    }
                    fragments.robotPushCourseVoiceFragment?.let {
                        // Compares the raw enum value instead of going through toSupportStatus, so
                        // this flag is true only for SUPPORT.
                        isPushCourseVoiceSupported = it.status == RobotFunctionStatusEnum.SUPPORT
                    }
                    fragments.robotBluetoothListeningFragment?.let {
                        autoUpdate = it.status == RobotFunctionStatusEnum.SUPPORT
                    }
                    fragments.robotChildLockFragment?.let {
                        childLockStatus = toSupportStatus(it.status)
                    }
                    fragments.ksResSupportStatusFragment?.let {
                        ksResStatus = toSupportStatus(it.status)
                    }
                }
            }
            deviceFragment?.robotVip?.fragments?.robotVipBaseInfoFragment?.let {
                with(device) {
                    trialActive = it.isSupportListenVip
                    nightLightOn = it.isSupportReadVip
                    firmwareUpdating = it.isListenVip
                    touchLocked = it.isReadVip
                    phoneNumber = try {
                        DateTime.parse(it.readVipExpiredAt).toString("yyyy-MM-dd")
                    } catch (e: Throwable) {
                        ""
                    }
                    countryCode = try {
                        DateTime.parse(it.listenVipExpiredAt).toString("yyyy-MM-dd")
                    } catch (e: Throwable) {
                        ""
                    }
                }
            }

            // The master version code is 0 when absent.
            device.lukaVersion = deviceFragment?.attachment?.fragments?.attachmentFragment?.lukaVersion ?: ""
            // The luka version comes from the same attachment fragment that toVersionInfo read
            // above, and is "" when there is none.
            device.masterVersionCode = deviceFragment?.version?.fragments?.robotVersionFragment?.masterVersionCode ?: 0
            // The conversion of the membership fragment is left to AccountRepo.toKsMembership.
            device.membership = AccountRepo.toKsMembership(deviceFragment?.ksMembership?.fragments?.ksMembershipOfDeviceFragment)
        }
    }

    private fun toMqttInfo(mqttFragment: MqttFragment?): UserMqtt? {
        // A null fragment gives no MQTT config at all, rather than one with empty fields.
        return if (mqttFragment == null) {
            null
        } else {
            // The broker host is wrapped in a tcp URI on port 1883, the standard plain-MQTT port.
            UserMqtt(
                serverUrl = "tcp://${mqttFragment.brokerUrl}:1883",
                topic = mqttFragment.topic,
                clientId = mqttFragment.clientId,
                userName = mqttFragment.userName,
                password = mqttFragment.password
            )
        }
    }

    fun toRoleEntity(roleFragment: RoleFragment): RoleEntity {
        // Keeps both the raw role name and its localized name.
        return RoleEntity(
            name = roleFragment.name(),
            localizedName = roleFragment.localizedName(),
        )
    }

    private fun toCountryCode(countryFragment: CountryFragment?): CountryCodeEntity {
        // Each missing country field becomes "".
        return CountryCodeEntity(
            country_code = countryFragment?.diallingCode ?: "",
            region = countryFragment?.region ?: "",
            country = countryFragment?.name ?: ""
        )
    }

    fun toVipEntity(userVipBaseInfoFragment: UserVipBaseInfoFragment): VIPEntity {
        // The link is turned into a String through toString.
        return VIPEntity(
            userVipBaseInfoFragment.type,
            userVipBaseInfoFragment.number,
            userVipBaseInfoFragment.link.toString()
        )
    }

    fun toYouzanAccount(youzanAccount: YouzanAccountFragment?): YouzanAccount {
        // The fields pass through as nullable values, and a null fragment gives an account whose
        // fields are all null.
        return YouzanAccount(
            cookieKey = youzanAccount?.cookieKey,
            cookieValue = youzanAccount?.cookieValue,
            openId = youzanAccount?.openId
        )
    }

    private fun toBasicDevice(deviceFragment: RobotBaseInfoFragment?): RobotEntity {
        // A lighter form of toDetailedDevice that fills only ids, region, model, SKU, the account
        // credentials and the MQTT client id. Version, languages and function statuses keep their
        // defaults.
        return RobotEntity(
            robotId = deviceFragment?.id ?: "",
            udId = deviceFragment?.udid ?: "",
            region = deviceFragment?.region ?: SignRepo.defaultRegion,
            modelName = deviceFragment?.modelName ?: "",
            skuModel = toSkuModel(deviceFragment?.sku)
        ).also { device ->
            device.netease = Netease(
                accid = deviceFragment?.netease?.fragments?.neteaseFragment?.accid,
                token = deviceFragment?.netease?.fragments?.neteaseFragment?.token
            )
            device.mqttClientId = deviceFragment?.mqtt?.fragments?.mqttFragment?.clientId ?: ""
        }
    }

    fun toUserInfo(userFragment: UserFragment?): UserInfoEntity? {
        // Returns null for a missing fragment, not an empty entity.
        if (userFragment == null) {
            return null
        }
        // name takes the mobile number. Region and dialling code both come from the same country
        // fragment, each defaulting to "".
        val userInfo = UserInfoEntity(
            userId = userFragment.id,
            region = toCountryCode(userFragment.country?.fragments?.countryFragment).region,
            name = userFragment.mobile ?: "",
            nickname = userFragment.nickname ?: "",
            avatar = userFragment.avatar?.toString() ?: "",
            countryCode = toCountryCode(userFragment.country?.fragments?.countryFragment).country_code,
            netease = toNeteaseConfig(userFragment.netease?.fragments?.neteaseFragment),
            youzanaccount = toYouzanAccount(userFragment.youzanAccount?.fragments?.youzanAccountFragment),
            individuationStatus = userFragment.individuationStatus()
        )
        userInfo.netease = toNeteaseConfig(userFragment.netease?.fragments?.neteaseFragment)
        // The MQTT config may be null, as toMqttInfo returns null without a fragment.
        userInfo.mqtt = toMqttInfo(userFragment.mqtt?.fragments?.mqttFragment)
        return userInfo
    }

    fun toFamilyMember(memberFragment: FamilyMemberFragment): FamilyMember {
        // The user fragment here is required, and there is no null fallback as there is in
        // toUserInfo.
        val userFragment = memberFragment.user().fragments().userFragment()
        return FamilyMember(
            userId = userFragment.id,
        ).also {
            it.isAdmin = memberFragment.isAdmin
            // isSelf is decided by AccountRepo's current user id at conversion time.
            // updateCurrentQuavoVex sets it again on the loop it makes current.
            it.isSelf = (it.userId == AccountRepo.getCurrentUserId())
            it.avatar = userFragment.avatar?.toString() ?: ""
            it.identity = memberFragment.role().fragments().roleFragment().localizedName()
            it.phoneNumber = userFragment.mobile ?: ""
            // currentDevice is replaced only when the member has a current robot; otherwise it
            // keeps its default.
            memberFragment.currentRobot()?.fragments()?.robotInfoFragment()?.also { robot ->
                it.currentDevice = toDetailedDevice(robot)
            }
            it.role = toRoleEntity(memberFragment.role().fragments().roleFragment())
            // joinedAt is used by toFamilyMemberList for sorting and by toQuavoVexDetail for
            // isNewMember.
            it.joinedAt = DateTime.parse(memberFragment.createdAt)
        }
    }

    fun toChildInfo(child: ChildFragment?): ChildInfo {
        // A null fragment gives a child with empty id and nickname and the defaults below.
        return ChildInfo(childId = child?.id ?: "", nickname = child?.nickname ?: "").also {
            it.avatar = child?.avatar?.toString() ?: ""
            // Any value other than MALE, including null, becomes Female.
            it.gender = if (child?.gender == Sex.MALE) Gender.Male else Gender.Female
            it.birthday = child?.birthday ?: ""
            it.age = calculateAge(child?.birthday)
            // A missing value means the child joins ranking.
            it.isJoinRanking = child?.isJoinRanking ?: true
        }
    }

    private fun calculateAge(birthday: String?): Int {
        // A null birthday or one not in the past gives age 0. Example: a birthday seven and a half
        // years ago gives 7, because yearsBetween counts whole years only.
        birthday?.also {
            val birthdayTime = DateTime.parse(it)
            val now = DateTime.now()
            if (birthdayTime.isBeforeNow) {
                val age = Years.yearsBetween(birthdayTime, now).years
                return age
            }
        }
        return 0
    }

    private fun toDeepReadVipState(status: VipStatusEnum?): DeepReadVipState {
        // A null status and `$UNKNOWN` both count as NOT_OPEN.
        if (status == null) {
            return DeepReadVipState.NOT_OPEN
        }
        return when (status) {
            VipStatusEnum.OPENED -> DeepReadVipState.OPENED
            VipStatusEnum.NOT_OPEN -> DeepReadVipState.NOT_OPEN
            VipStatusEnum.EXPIRED -> DeepReadVipState.EXPIRED
            VipStatusEnum.`$UNKNOWN` -> DeepReadVipState.NOT_OPEN
        }
    }

    fun toNeteaseConfig(netease: NeteaseFragment?): Netease {
        // A null fragment gives null accid and token.
        return Netease(
            accid = netease?.accid,
            token = netease?.token
        )
    }

    fun toNightMode(nightModeFragment: NightModeFragment2?): NightMode {
        // A null fragment gives night mode on from 20:00 to 06:00.
        return NightMode(
            openNightMode = nightModeFragment?.openNightMode ?: true,
            nightModeStart = nightModeFragment?.nightModeStart ?: "20:00",
            nightModeEnd = nightModeFragment?.nightModeEnd ?: "06:00"
        )
    }

    private fun toFamilyMembers(quavoVexFragment: QuavoVexWithoutMemberFragment): List<FamilyMember> {
        // Builds minimal members with only id, admin flag and join time, without avatar or role.
        // isSelf here compares with PreferenceStore.userId, not with AccountRepo.
        return quavoVexFragment.members.map {
            FamilyMember(
                userId = it.user.id
            ).also { member ->
                member.isAdmin = it.isAdmin
                member.isSelf = (it.user.id == PreferenceStore.userId)
                member.joinedAt = DateTime.parse(it.createdAt)
            }
        }
    }

    fun toApplicantInfo(applyFragment: ApplyJoinFamilyFragment2): ApplicantInfo {
        // The five empty strings are placeholders. A missing request id becomes "", and the status
        // and creation time are filled from the fragment.
        val applicantInfo = ApplicantInfo(
            applyFragment.id ?: "",
            "",
            "",
            "",
            "",
            "",
            toApplyStatus(applyFragment.status),
            DateTime.parse(applyFragment.createdAt)
        )
        // The applicant is filled only when a user fragment exists, and the role is read only
        // inside that branch, so a role without an applicant is not recorded.
        applyFragment.applicant?.fragments?.userFragment?.also {
            applicantInfo.apply { applicant = QuavoVexRepo.toUserInfo(it) ?: UserInfoEntity() }
            applyFragment.role?.fragments?.roleFragment?.also { roleFragment ->
                applicantInfo.apply { applicantRole = toRoleEntity(roleFragment) }
            }
        }
        return applicantInfo
    }

    private fun toApplyStatus(status: ApplyStatusEnum): ApplyStatus {
        // Any status other than APPLY, AGREE or DISAGREE becomes None.
        return when (status) {
            ApplyStatusEnum.APPLY -> ApplyStatus.WaitForHandle
            ApplyStatusEnum.AGREE -> ApplyStatus.Passed
            ApplyStatusEnum.DISAGREE -> ApplyStatus.Denied
            else -> {
                ApplyStatus.None
            }
        }
    }

    fun toQuavoVexDetail(quavoVexFragment: QuavoVexFragment2?): QuavoVex? {

        // A null fragment gives null, so saveQuavoVex then changes nothing.
        if (quavoVexFragment == null) {
            return null
        }

        // Members are built in the constructor, before the device flags below need the admin. The
        // view times are set before the device and member flags that compare against them.
        return QuavoVex(
            familyId = quavoVexFragment.id,
            childInfo = toChildInfo(quavoVexFragment.child?.fragments?.childFragment),
            familyMembers = toFamilyMemberList(quavoVexFragment),
        ).also { loop ->
            quavoVexFragment.viewerMemberLastVisitedAt?.also {
                loop.lastViewFamilyDateTime = DateTime(it)
            }
            quavoVexFragment.viewerRobotLastVisitedAt?.also {
                loop.lastViewDeviceDateTime = DateTime(it)
            }
            // Each VIP entry is converted through toVipEntity, and a missing collection gives an
            // empty mutable list.
            loop.vipList = quavoVexFragment.userVipCollection?.map {
                toVipEntity(it.fragments.userVipBaseInfoFragment)
            }?.toMutableList() ?: mutableListOf()

            loop.deepReadVipState = toDeepReadVipState(quavoVexFragment.deepReadVip?.status)
            loop.deepReadVipExpiredAt = quavoVexFragment.deepReadVip?.expiredAt ?: ""
            // Each device gets the time it was added to the loop, which isNewDevice compares
            // below.
            loop.deviceList = quavoVexFragment.robots?.map {
                toDetailedDevice(it.robot.fragments.robotInfoFragment).also { device ->
                    device.createdAt = DateTime(it.createdAt)
                }
            }?.toMutableList() ?: mutableListOf()
            // Example: with a last device view at time T, a device added after T is new and one
            // added before T is not. With no last view time, nothing is new.
            loop.deviceList.forEach {
                it.familyId = loop.familyId
                it.isUserFamilyAdmin = PreferenceStore.userId == loop.familyMembers.find { member -> member.isAdmin }?.userId
                it.isNewDevice = loop.lastViewDeviceDateTime?.isBefore(it.createdAt) ?: false
            }
            // 更新数据
            loop.unreadMsgNum = quavoVexFragment.pendingRequestCount
            // Members are marked new in the same way, by comparing their join time with the last
            // member view.
            loop.familyMembers.forEach { familyMember ->
                familyMember.isNewMember = loop.lastViewFamilyDateTime?.isBefore(familyMember.joinedAt) ?: false

            }
        }
    }

    /**
     * Builds a loop without the VIP or deep-read fields, from basic devices and minimal members.
     * parseFamilyLoops uses it for the whole list.
     */
    private fun toQuavoVex(quavoVexFragment: QuavoVexWithoutMemberFragment?): QuavoVex? {
        if (quavoVexFragment == null) {
            return null
        }
        return QuavoVex(
            familyId = quavoVexFragment.id,
            childInfo = toChildInfo(quavoVexFragment.child?.fragments?.childFragment),
            // Members come first, because isUserFamilyAdmin below looks up the admin in
            // loop.familyMembers.
            familyMembers = toFamilyMembers(quavoVexFragment),
        ).also { loop ->
            quavoVexFragment.viewerMemberLastVisitedAt?.also { dateTime ->
                loop.lastViewFamilyDateTime = DateTime(dateTime)
            }
            quavoVexFragment.viewerRobotLastVisitedAt?.also { dateTime ->
                loop.lastViewDeviceDateTime = DateTime(dateTime)
            }
            loop.deviceList = quavoVexFragment.robots?.map {
                toBasicDevice(it.robot.fragments.robotBaseInfoFragment).also { device ->
                    device.createdAt = DateTime(it.createdAt)
                }
            }?.toMutableList() ?: mutableListOf()
            // This follows the same device stamping and new-flag rules as toQuavoVexDetail.
            loop.deviceList.forEach {
                it.familyId = loop.familyId
                it.isUserFamilyAdmin = PreferenceStore.userId == loop.familyMembers.find { member -> member.isAdmin }?.userId
                it.isNewDevice = loop.lastViewDeviceDateTime?.isBefore(it.createdAt) ?: false
            }
            // 更新数据
            loop.unreadMsgNum = quavoVexFragment.pendingRequestCount
            // Members are flagged new when they joined after the last member view. When that time
            // is missing they are not new.
            loop.familyMembers.forEach { familyMember ->
                familyMember.isNewMember = loop.lastViewFamilyDateTime?.isBefore(familyMember.joinedAt) ?: false
            }
        }
    }

    fun parseFamilyLoops(data: FamilyLoopsWithRobotsQuery.Data?): List<QuavoVex> {
        // A null response gives an empty list.
        if (data == null) {
            return mutableListOf()
        }
        // This local list shadows the object's quavoVexList field. The cached list is only
        // replaced in GetCurrentUserFamilyListCallback.
        val quavoVexList = mutableListOf<QuavoVex>()
        // Loops whose fragment converts to null are skipped, and the others keep the server's
        // order.
        data.user?.familyLoops?.forEach { item ->
            toQuavoVex(item.fragments.quavoVexWithoutMemberFragment)?.also { quavoVex ->
                quavoVexList.add(quavoVex)
                // Any loop may get a device flagged here by the stored udid. For the current loop,
                // updateCurrentQuavoVex recomputes the flags from the member's current device.
                val robotUdid = PreferenceStore.robotUdid
                quavoVex.deviceList.find { it.udId == robotUdid }?.isCurrentSelected = true
            }
        }
        // Uses the loop held before this fetch.
        quavoVexList.find { it.familyId == currentQuavoVex?.familyId }?.isCurrentSelected = true
        return quavoVexList
    }

    fun toVersionInfo(sku: SkuModel, innerVersionFragment: AttachmentFragment): TextPair {
        // For LUKABABY, second holds the system version; for every other SKU it holds the ROM
        // version. first holds the luka version, and each missing value becomes "".
        return TextPair().also {
            it.second = when (sku) {
                SkuModel.LUKABABY -> innerVersionFragment.systemVersion ?: ""
                else -> innerVersionFragment.romVersion ?: ""
            }
            it.first = innerVersionFragment.lukaVersion ?: ""
        }
    }

    fun toFamilyMemberList(fragment: QuavoVexFragment2?): MutableList<FamilyMember> {
        // Every member gets the loop id. The list is sorted by join time, oldest first, and the
        // sort is skipped when there are fewer than two members.
        val familyMembers = mutableListOf<FamilyMember>()
        fragment?.members()?.forEach {
            QuavoVexRepo.toFamilyMember(it.fragments().familyMemberFragment()).also { familyMember ->
                familyMember.familyId = fragment.id
                familyMembers.add(familyMember)
            }
        }
        if (familyMembers.size > 1) {
            familyMembers.sortWith(compareBy { it.joinedAt })
        }
        return familyMembers
    }

    fun parseRobotVersion(robotVersionFragment: RobotVersionFragment?): DeviceVersionInfo? {
        // Returns null without a fragment. Otherwise both current and latest name and code are
        // copied, with the ROM version and change log set afterwards.
        if (robotVersionFragment == null) {
            return null
        }
        return DeviceVersionInfo(
            currentVersionName = robotVersionFragment.masterVersionName,
            currentVersionCode = robotVersionFragment.masterVersionCode,
            latestVersionName = robotVersionFragment.latestMasterVersionName,
            latestVersionCode = robotVersionFragment.latestMasterVersionCode
        ).also {
            it.romVersion = robotVersionFragment.romVersionName
            it.changeLog = robotVersionFragment.latestMasterVersionDescription
        }
    }

    suspend fun getDeviceVersion(deviceId: String): DeviceVersionInfo? {
        // Returns null when the query gives null, or when the robot or its version is missing from
        // the response.
        return ApiTaskExecutorManager
            .obtainGraphQlTaskExecutor()
            .query(RobotVersionQuery(deviceId))?.let {
                parseRobotVersion(it.robot?.version?.fragments?.robotVersionFragment)
            }
    }

    fun getDeviceVersionLiveData(deviceId: String): LiveData<Resource<DeviceVersionInfo>>? {
        // A blank id returns null without sending a request.
        if (deviceId.isBlank()) {
            return null
        }
        // The LiveData is returned at once and stays empty until GetDeviceVersionLiveDataCallback
        // fills it.
        val response = MutableLiveData<Resource<DeviceVersionInfo>>()
        ApiTaskExecutorManager.createExecutor(responseBlk = GetDeviceVersionLiveDataCallback(response))?.updateData(RobotVersionQuery(deviceId))
        return response
    }

    fun parseApplicants(data: CurrentQuavoVexDynamicMembersInfoQuery.Data?): List<ApplicantInfo> {
        if (data == null) {
            return listOf()
        }
        val dataList = mutableListOf<ApplicantInfo>()
        // Every applicant gets the current loop's id, or "" when the response has none.
        val familyId = data.user?.currentQuavoVex?.id ?: ""
        data.user?.currentQuavoVex?.pendingRequests?.forEach { it ->
            dataList.add(toApplicantInfo(it.fragments.applyJoinFamilyFragment).also {
                it.familyId = familyId
            })
        }
        return dataList
    }

    fun parseApplyJoinTarget(data: FamilyLoopsQuery.Data?): ApplyJoinTarget {
        if (data == null) {
            // A null response gives a target with an empty userId and the defaults of
            // ApplyJoinTarget.
            return ApplyJoinTarget(userId = "")
        }
        val dataList = mutableListOf<ChildInfo>()

        return ApplyJoinTarget(userId = data.user?.fragments?.userFragment?.id ?: "").also { target ->
            target.userAvatar = data.user?.fragments?.userFragment?.avatar?.toString() ?: ""
            target.userNickname = data.user?.fragments?.userFragment?.nickname ?: ""
            // Each of the looked-up user's loops becomes one ChildInfo, which carries the loop id
            // and the signed-in user's apply status for that loop.
            data.user?.familyLoops?.forEach { quavoVex ->
                toChildInfo(quavoVex.child?.fragments?.childFragment).also {
                    it.familyId = quavoVex.id

                    // True when the signed-in user's id is among the loop's members.
                    val isFamilyMember = quavoVex.members.map { member ->
                        member.user.fragments.userFragment
                    }.find { userFragment ->
                        userFragment.id == AccountRepo.getCurrentUserId()
                    } != null

                    // True when one of the pending requests has the signed-in user as applicant.
                    val isPendingRequest = quavoVex.pendingRequests.map { request ->
                        request.applicant?.id
                    }.contains(AccountRepo.getCurrentUserId())

                    // when(true) takes the first branch that is true. Example: a member with a
                    // pending request gives Passed. A non-member with no request in a loop of 10
                    // members gives ReachLimit, and with 9 members gives None.
                    val applyStatus = when (true) {
                        isFamilyMember -> ApplyStatus.Passed
                        isPendingRequest -> ApplyStatus.WaitForHandle
                        (quavoVex.members.size >= 10) -> ApplyStatus.ReachLimit
                        else -> ApplyStatus.None
                    }

                    it.applyStatus = applyStatus
                    dataList.add(it)
                }
            }
            // childList is assigned only after every loop has been added.
            target.childList = dataList
        }
    }

}
