/*
 * Sends the signed-in user's account-level calls to the server through ApiTaskExecutorManager.
 * Most methods hand a GraphQL query or mutation to an executor together with a fixed callback
 * object and return at once; that callback turns the answer into stored state and posted events.
 * The suspend methods wait on the GraphQL executor and return the answer, with false or an empty
 * list when any part of it is missing. The remaining methods are pure mappers that turn
 * notification and membership fragments into UI entities, using QuavoVexRepo for roles, applicants
 * and device types.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.api.HttpPolicy
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.RoleEntity
import ai.ling.luka.app.model.entity.ui.ApplyJoinFamilyNotification
import ai.ling.luka.app.model.entity.ui.ApplyJoinResultNotification
import ai.ling.luka.app.model.entity.ui.DeviceRemovedFromFamilyNotification
import ai.ling.luka.app.model.entity.ui.FamilyDismissNotification
import ai.ling.luka.app.model.entity.ui.InviteJoinFamilyNotification
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.KsMembership
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.isFirstPage
import ai.ling.luka.app.model.entity.ui.refreshWith
import app.convert.PageInfoMapper
import app.quavovex.HomeFeedQuery
import ai.ling.luka.app.model.entity.ui.Notification
import ai.ling.luka.app.model.entity.ui.RemovedFromFamilyNotification
import app.fragment.KsMembershipOfDeviceFragment
import app.fragment.NotificationFragment
import org.joda.time.DateTime
import ai.ling.luka.app.model.entity.ui.SkuModel
import account.UserInfoEntity
import ai.ling.api.type.ChildInput
import ai.ling.api.type.Sex
import ai.ling.api.type.UpdateChildInput
import ai.ling.api.type.UserInfoInput
import ai.ling.luka.app.model.entity.ui.ChildInfo
import ai.ling.luka.app.model.entity.ui.Gender
import app.quavovex.CreateQuavoVexMutation
import app.quavovex.UpdateChildInfoMutation
import app.quavovex.UpdateMemberRoleMutation
import app.albums.SinVoiceQuery
import app.albums.TempUserQuery
import app.quavovex.AllDevicesNeteaseQuery
import app.quavovex.AppAvatarStsQuery
import app.quavovex.CheckPasswordMutation
import app.quavovex.CreateOrUpdateUserInfoMutation
import app.quavovex.DeleteUserMutation
import app.quavovex.QuavoVexNotificationsQuery
import app.quavovex.RoleListQuery
import app.quavovex.SignOutMutation
import app.quavovex.SupportDeviceTypesQuery
import app.quavovex.TempUserTidQuery
import app.quavovex.UpdateIndividuationStatusMutation
import app.quavovex.UpdateUserPasswordMutation
import app.quavovex.UploadJpushRegisterIdMutation
import app.quavovex.UserInfoWithPendingRobotQuery
import app.settings.PreferenceStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.api.Input
import quavovex.SetNotificationProcessedMutation
import java.net.URI

/**
 * The signed-in user: user info, roles, password, push id, notifications and account settings.
 * Results reach listeners as posted events (the *Callback objects) or as return values of the
 * suspend calls.
 */
object AccountRepo {

    /**
     * Lets callers that are written against an instance reach the object itself.
     */
    val instance: AccountRepo
        get() = this

    /**
     * The family roles a member can take, filled by fetchRoleList and the startup data.
     */
    val roleList: MutableList<RoleEntity> = mutableListOf()

    fun getCurrentUserId(): String = PreferenceStore.userId

    /**
     * Clears the list and then fills it, so it ends up holding exactly the given roles. The list
     * object itself is kept, so anyone holding roleList sees the new contents.
     */
    fun updateRoles(roles: List<RoleEntity>) {
        roleList.clear()
        roleList.addAll(roles)
    }

    /**
     * Reloads the role list (GET_ROLE_LIST).
     */
    fun fetchRoleList() {
        // createExecutor may return null; in that case nothing is sent and the callback never
        // runs. The same holds for every ?.updateData call below.
        ApiTaskExecutorManager.createExecutor(responseBlk = RoleListCallback)?.updateData(RoleListQuery())
    }

    /**
     * Loads the user with the current family and pending robot, stores them and posts [eventType].
     * Without forceUpdate an answer from the HTTP cache will do.
     */
    fun getUserInfo(
        userId: String = "",
        mobile: String = "",
        forceUpdate: Boolean = true,
        eventType: EventType = EventType.GET_USER_INFO,
    ) {
        // httpPolicy changes only when forceUpdate is false; otherwise the executor keeps its own
        // default. A blank userId or mobile becomes an absent input through ifBlank, so an empty
        // string is never sent as a filter.
        ApiTaskExecutorManager.createExecutor(responseBlk = GetUserInfoCallback(true, eventType))?.apply {
            if (!forceUpdate) {
                httpPolicy = HttpPolicy.CACHE_FIRST
            }
        }?.updateData(
            UserInfoWithPendingRobotQuery(
                Input.optional(userId.ifBlank { null }),
                Input.optional(mobile.ifBlank { null })
            )
        )
    }

    /**
     * Loads the NetEase accounts of all the user's devices (GET_ALL_DEVICES_NETEASE), to which
     * queued messages are then sent.
     */
    fun fetchAllDevicesNetease() {
        ApiTaskExecutorManager.createExecutor(responseBlk = AllDevicesNeteaseCallback)?.updateData(AllDevicesNeteaseQuery())
    }

    /**
     * A temporary user id for a Luka's Wi-Fi set-up (GET_TEMP_TID).
     */
    fun fetchTempUserTid() {
        ApiTaskExecutorManager.createExecutor(responseBlk = TempUserIdForLukaCallback)?.updateData(TempUserTidQuery())
    }

    /**
     * A temporary user id for a Luka Mini/JFly/Box's Wi-Fi set-up (GET_TEMP_USER_ID).
     */
    fun fetchTempUserId() {
        ApiTaskExecutorManager.createExecutor(responseBlk = TempUserIdMiniCallback)?.updateData(TempUserQuery())
    }

    fun signOut() {
        // Only sends the request. AccountManager.logout calls this and then clears the local
        // session at once, without waiting for the answer.
        ApiTaskExecutorManager.createExecutor(responseBlk = SignOutCallback)?.updateData(SignOutMutation())
    }

    /**
     * Both passwords are sent exactly as given, and the outcome reaches
     * UpdateUserPasswordCallback.
     */
    fun updatePassword(oldPassword: String, newPassword: String) {
        ApiTaskExecutorManager.createExecutor(responseBlk = UpdateUserPasswordCallback)
            ?.updateData(UpdateUserPasswordMutation(oldPassword, newPassword))
    }

    fun checkPassword(password: String) {
        // Only checks the password; nothing is changed on the server.
        ApiTaskExecutorManager.createExecutor(responseBlk = CheckOldPwdCallback)?.updateData(CheckPasswordMutation(password))
    }

    fun bindRegisterId(registerId: String) {
        // The id is sent as given, even when it is empty.
        ApiTaskExecutorManager.createExecutor(responseBlk = UploadJpushRegisterIdCallback)
            ?.updateData(UploadJpushRegisterIdMutation(registerId))
    }

    /**
     * Loads the pending family notifications (GET_FAMILY_NOTIFICATIONS).
     */
    fun fetchFamilyNotifications() {
        ApiTaskExecutorManager.createExecutor(responseBlk = RefreshQuavoVexNotificationsCallback)
            ?.updateData(QuavoVexNotificationsQuery())
    }

    fun setNotificationProcessed(notificationId: String) {
        // Marks one notification, chosen by its id, as processed.
        ApiTaskExecutorManager.createExecutor(responseBlk = SetNotificationProcessedCallback)
            ?.updateData(SetNotificationProcessedMutation(notificationId))
    }

    fun fetchAppAvatarSts(eventType: EventType) {
        // The caller's event type is passed to the callback, so each caller can tell its own
        // answer apart from another's.
        ApiTaskExecutorManager.createExecutor(responseBlk = AppAvatarStsCallback(eventType))?.updateData(AppAvatarStsQuery())
    }

    /**
     * A new family around [child], the user joining it as [memberRoleName] (CREATE_CHILD_FAMILY_LOOP).
     */
    fun createChildFamily(child: ChildInfo, memberRoleName: String) {
        // A blank avatar is sent as null, and URI.create throws on a string it cannot parse. sex
        // goes through toSex, so a gender other than male or female is sent as null.
        val input = ChildInput.builder()
            .nickname(child.nickname)
            .avatar(child.avatar.takeIf { it.isNotBlank() }?.let { URI.create(it) })
            .sex(toSex(child.gender))
            .birthday(child.birthday)
            .build()
        ApiTaskExecutorManager.createExecutor(responseBlk = CreateQuavoVexCallback)
            ?.updateData(CreateQuavoVexMutation(input, memberRoleName))
    }

    /**
     * Saves the current child's profile (UPDATE_CHILD_INFO).
     */
    fun updateChildInfo(child: ChildInfo) {
        // Unlike createChildFamily, a blank avatar skips the avatar setter altogether here, so the
        // field is left unset on the input.
        val input = UpdateChildInput.builder()
            .id(child.childId)
            .nickname(child.nickname)
            .apply { child.avatar.takeIf { it.isNotBlank() }?.let { avatar(URI.create(it)) } }
            .sex(toSex(child.gender))
            .birthday(child.birthday)
            .build()
        ApiTaskExecutorManager.createExecutor(responseBlk = UpdateChildInfoCallback)
            ?.updateData(UpdateChildInfoMutation(input))
    }

    /**
     * The user's role towards the child (UPDATE_CHILD_INFO_ROLE).
     */
    fun updateChildRole(childId: String, roleName: String) {
        ApiTaskExecutorManager.createExecutor(responseBlk = UpdateChildRoleCallback)
            ?.updateData(UpdateMemberRoleMutation(childId, roleName))
    }

    /**
     * Only Male and Female map to a Sex; any other Gender gives null.
     */
    private fun toSex(gender: Gender): Sex? = when (gender) {
        Gender.Male -> Sex.MALE
        Gender.Female -> Sex.FEMALE
        else -> null
    }

    fun uploadUserInfo(userInfo: UserInfoEntity, eventType: EventType) {
        // Only the nickname and a non-blank avatar are sent.
        val input = UserInfoInput.builder()
            .nickname(userInfo.nickname)
            .apply { userInfo.avatar.takeIf { it.isNotBlank() }?.let { avatar(URI.create(it)) } }
            .build()
        ApiTaskExecutorManager.createExecutor(responseBlk = CreateOrUpdateUserInfoCallback(eventType))
            ?.updateData(CreateOrUpdateUserInfoMutation(input))
    }

    /**
     * The Wi-Fi set-up sound for a device: its URL, or the error, arrives in the LiveData.
     */
    fun getSinVoiceUrl(tempUserId: String, ssid: String, password: String): LiveData<Resource<String>> {
        // A new LiveData is made for each call. If no executor is created, it never gets a value.
        val result = MutableLiveData<Resource<String>>()
        ApiTaskExecutorManager.createExecutor(responseBlk = SinVoiceUrlCallback(result))
            ?.updateData(SinVoiceQuery(tempUserId, ssid, Input.fromNullable(password)))
        return result
    }

    /**
     * true once the server has deleted the account.
     */
    suspend fun deleteUser(): Boolean =
        ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
            .mutate(DeleteUserMutation())?.deleteUser()?.result() ?: false

    /**
     * As with deleteUser, a null at any step of the answer counts as false.
     */
    suspend fun updateIndividuationStatus(status: Boolean): Boolean =
        ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
            .mutate(UpdateIndividuationStatusMutation(status))?.updateIndividuationStatus()?.result() ?: false

    /**
     * The device models the server supports; empty when it names none or can't be reached.
     */
    suspend fun getSupportedSkuModels(): List<SkuModel> =
        ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
            .query(SupportDeviceTypesQuery())?.supportDeviceTypes()
            ?.map { QuavoVexRepo.toSkuModel(it.deviceType()) }
            ?.filter { it != SkuModel.UNKNOWN }
            .orEmpty()

    /**
     * The family notifications the app shows; kinds it has no view for are left out.
     */
    fun parseNotifications(notifications: List<QuavoVexNotificationsQuery.QuavoVexNotification>?): List<Notification> =
        notifications.orEmpty().mapNotNull { notification ->
            when (notification) {
                is QuavoVexNotificationsQuery.AsQuavoVexDismissedNotification -> notification.fragments().notificationFragment()?.let {
                    // Each branch needs the shared notification fragment. When that fragment is
                    // null, let gives null and mapNotNull drops the notification.
                    FamilyDismissNotification(it.id(), DateTime(it.createdAt()), notification.quavoVexName().orEmpty())
                }
                is QuavoVexNotificationsQuery.AsQuavoVexInvitationNotification -> notification.fragments().notificationFragment()?.let {
                    // Missing nested fields become empty strings, so an invitation is still shown
                    // with blank fields rather than dropped.
                    InviteJoinFamilyNotification(
                        it.id(), DateTime(it.createdAt()),
                        notification.quavoVex()?.id().orEmpty(),
                        notification.quavoVex()?.child()?.nickname().orEmpty(),
                        notification.processedBy()?.role()?.localizedName().orEmpty(),
                        notification.processedBy()?.user()?.mobile().orEmpty()
                    )
                }
                is QuavoVexNotificationsQuery.AsQuavoVexJoinRequestNotification -> notification.fragments().notificationFragment()?.let {
                    // Drops a join request that has no pending-request fragment, even when its
                    // notification fragment is present.
                    val request = notification.pendingRequest()?.fragments()?.applyJoinFamilyFragment() ?: return@mapNotNull null
                    ApplyJoinFamilyNotification(
                        it.id(), DateTime(it.createdAt()),
                        notification.quavoVex()?.child()?.nickname().orEmpty(),
                        QuavoVexRepo.toApplicantInfo(request)
                    )
                }
                is QuavoVexNotificationsQuery.AsQuavoVexRequestResultNotification -> notification.fragments().notificationFragment()?.let {
                    // Same rule as for join requests: a result with no pending request is dropped.
                    val request = notification.pendingRequest()?.fragments()?.applyJoinFamilyFragment() ?: return@mapNotNull null
                    ApplyJoinResultNotification(
                        it.id(), DateTime(it.createdAt()),
                        notification.quavoVex()?.id().orEmpty(),
                        notification.quavoVex()?.child()?.nickname().orEmpty(),
                        QuavoVexRepo.toApplicantInfo(request)
                    )
                }
                is QuavoVexNotificationsQuery.AsQuavoVexUserRemovedNotification -> notification.fragments().notificationFragment()?.let {
                    RemovedFromFamilyNotification(
                        it.id(), DateTime(it.createdAt()),
                        notification.quavoVex()?.id().orEmpty(),
                        notification.quavoVex()?.child()?.nickname().orEmpty(),
                        notification.processedBy()?.role()?.localizedName().orEmpty(),
                        notification.processedBy()?.user()?.mobile().orEmpty()
                    )
                }
                is QuavoVexNotificationsQuery.AsQuavoVexRobotRemovedNotification -> notification.fragments().notificationFragment()?.let {
                    // This is the only kind that carries the robot's id and model name.
                    DeviceRemovedFromFamilyNotification(
                        it.id(), DateTime(it.createdAt()),
                        notification.robot()?.id().orEmpty(),
                        notification.quavoVex()?.child()?.nickname().orEmpty(),
                        notification.processedBy()?.role()?.localizedName().orEmpty(),
                        notification.processedBy()?.user()?.mobile().orEmpty(),
                        notification.robot()?.modelName().orEmpty()
                    )
                }
                else -> null
            }
        }

    /**
     * The Kaishu membership page of a device: its owner's membership first (on the first page
     * only), then the page's feed sections. [pageInfo] is moved on to the page that came back.
     */
    suspend fun fetchKsMembershipList(deviceId: String, pageInfo: PageInfo): List<FeedTemplateData> {
        // The page size is fixed at 8 and the cursor is pageInfo.endCursor. A null answer returns
        // an empty list and leaves pageInfo unchanged.
        val data = ApiTaskExecutorManager.obtainGraphQlTaskExecutor().query(
            HomeFeedQuery(deviceId, pageInfo.isFirstPage(), Input.fromNullable(8), Input.fromNullable(pageInfo.endCursor))
        ) ?: return emptyList()
        // Read before pageInfo is refreshed below, so the check matches the page that was
        // requested.
        val firstPage = pageInfo.isFirstPage()
        data.home?.pageInfo?.fragments?.pageInfoFragment?.let { pageInfo.refreshWith(PageInfoMapper.toPageInfo(it)) }
        val list = mutableListOf<FeedTemplateData>()
        if (firstPage) {
            // The membership goes in front of the feed, so a first page can hold one more item
            // than the feed has nodes.
            toKsMembership(data.ksMembership?.fragments?.ksMembershipOfDeviceFragment)?.let { list.add(it) }
        }
        // Nodes are added in the order the server returns them.
        data.home?.nodes?.forEach { list.add(FeedTemplateMapper.toFeedTemplateData(it.fragments.feedTemplateFragment)) }
        return list
    }

    /**
     * The Kaishu membership of a device's owner, with the owner's role in its current family.
     */
    fun toKsMembership(fragment: KsMembershipOfDeviceFragment?): KsMembership? {
        fragment ?: return null
        // An owner with no membership gives null, so nothing is shown for it.
        val membership = fragment.membership() ?: return null
        // DateTime.parse throws on an expireAt string it cannot read.
        return KsMembership(
            nickname = fragment.nickname().orEmpty(),
            avatar = fragment.avatar()?.toString().orEmpty(),
            phoneNumber = fragment.mobile().orEmpty(),
            isValid = membership.valid(),
            expireAt = DateTime.parse(membership.expireAt())
        ).apply {
            // The owner's entry is found by matching each member's user id to the fragment's id.
            // If none matches, quavoVexRole keeps its default.
            fragment.currentQuavoVex()?.members()?.find { it.user().id() == fragment.id() }?.let {
                quavoVexRole = QuavoVexRepo.toRoleEntity(it.role().fragments().roleFragment())
            }
        }
    }
}
