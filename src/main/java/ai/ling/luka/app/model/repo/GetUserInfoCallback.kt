/*
 * Turns a user-info query result into a user entity, writes its parts to PreferenceStore and posts
 * it as an event. The current user's member entry in the current quavoVex supplies the identity
 * and the robot. The wechat sns entry supplies the account. A pending robot, when present, sets
 * both the entity's pendingRobot and the stored sku. The stores and the quavoVex update run even
 * when an exception came back. Only the coin balance refresh waits for a null exception, and the
 * event is posted last with whatever userInfo was built.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import account.RobotEntity
import account.SnsEntity
import app.quavovex.UserInfoWithPendingRobotQuery
import app.settings.PreferenceStore

/**
 * refreshFamilyIfNeed is passed straight to updateCurrentQuavoVex, and eventType is the type the
 * result is posted under, so one class can serve several callers.
 */
class GetUserInfoCallback(
    private val refreshFamilyIfNeed: Boolean,
    private val eventType: EventType
) : (UserInfoWithPendingRobotQuery.Data?, ApiException?, String?) -> Unit {

    override fun invoke(result: UserInfoWithPendingRobotQuery.Data?, ex: ApiException?, requestId: String?) {
        val user = result?.user
        val quavoVex = user?.currentQuavoVex?.fragments?.quavoVexFragment
        // Role name of the current user inside the family loop
        var identity: String = ""
        val members = quavoVex?.members()
        val currentUserId = user?.fragments()?.userFragment()?.id
        // If several members match the id, the last one's role wins; with no match or no members,
        // identity stays empty.
        members?.forEach {memberInCircle ->
            if (currentUserId == memberInCircle.fragments().familyMemberFragment().user().fragments().userFragment().id) {
                identity = memberInCircle.fragments().familyMemberFragment().role().fragments().roleFragment().localizedName()
            }
        }

        // Starts as a default RobotEntity, so when no member matches, the sku saved below is that
        // default robot's skuModel.
        var device = RobotEntity()
        members?.forEach { memberInCircle ->
            if (currentUserId == memberInCircle.fragments().familyMemberFragment().user().fragments().userFragment().id) {
                memberInCircle.fragments().familyMemberFragment().currentRobot()?.fragments()?.robotInfoFragment().let {
                    device = QuavoVexRepo.toDetailedDevice(it)
                }
            }
        }
        val skuModel = device.skuModel
        // Written before the pending-robot check, which overwrites it when a pending robot exists.
        PreferenceStore.setSku(skuModel)
        var account: String = ""

        // If no wechat sns exists, account stays empty, and the SnsEntity below is still built
        // with it.
        user?.fragments()?.userFragment()?.sns()?.forEach { sns ->
            if (sns.fragments().snsFragment().type() == "wechat") {
                account = sns.fragments().snsFragment().account()
            }
        }

        val userInfo = QuavoVexRepo.toUserInfo(user?.fragments()?.userFragment())
        userInfo?.currentQuavoVex = QuavoVexRepo.toQuavoVexDetail(quavoVex)
        userInfo?.let { userEntity ->
            userEntity.sns = SnsEntity(
                type = "wechat",
                account = account
            )
            userEntity.robot = device
            userEntity.identity = identity
            // A pending robot takes over the stored sku
            user?.pendingRobot?.fragments?.robotInfoFragment?.let {
                val pendingDevice = QuavoVexRepo.toDetailedDevice(it)
                PreferenceStore.setSku(pendingDevice.skuModel)
                userEntity.pendingRobot = pendingDevice
            }
        }
        userInfo?.youzanaccount?.let {youzan ->
            PreferenceStore.saveYouzanLogin(youzan.openId?:"", youzan.cookieKey ?: "", youzan.cookieValue?:"")
        }

        userInfo?.netease?.let {neteaseUser ->
            PreferenceStore.setNeteaseAccount(neteaseUser)
        }

        userInfo?.mqtt?.let {mqttEntity ->
            PreferenceStore.setUserMqttConfig(mqttEntity)
        }

        userInfo?.individuationStatus?.let { status ->
            PreferenceStore.setPersonalizedService(status)
        }

        userInfo?.let {
            PreferenceStore.saveUserInfo(it)
        }

        if (SignRepo.currentRegion.isNotEmpty()) {
            PreferenceStore.setUserCountry(SignRepo.currentRegion)
        }

        QuavoVexRepo.updateCurrentQuavoVex(userInfo?.currentQuavoVex, refreshFamilyIfNeed)
        if (ex == null) {
            LukaCoinRepo.updateLukaCoinBalance()
        }
        EventDispatcher.postResult(userInfo, eventType, ex)
    }
}
