/*
 * Groups a family's id, child, members, devices and VIP state. Only familyId, childInfo and
 * familyMembers take part in equals, hashCode and copy. Every field declared in the body is left
 * out of those, and a copy resets it to its default.
 */
package ai.ling.luka.app.model.entity.ui

import account.RobotEntity
import ai.ling.luka.app.model.entity.VIPEntity
import org.joda.time.DateTime

data class QuavoVex(
    var familyId: String,
    var childInfo: ChildInfo,
    val familyMembers: List<FamilyMember>,
) {
    var deviceList: MutableList<RobotEntity> = mutableListOf<RobotEntity>()
    var vipList: List<VIPEntity> = mutableListOf<VIPEntity>()

    /**
     * 默认不是当前设备选择的家庭
     */
    var isCurrentSelected = false

    var unreadMsgNum = 0

    var deepReadVipState: DeepReadVipState = DeepReadVipState.NOT_OPEN
    var deepReadVipExpiredAt: String = ""

    /**
     * Both timestamps default to the moment this object is created.
     */
    var lastViewFamilyDateTime: DateTime? = DateTime.now()
    var lastViewDeviceDateTime: DateTime? = DateTime.now()

    var layoutFactor = 0.0f

    var alreadyHasAttachedSameVideoCourse = false
    var allDeviceNotSupportVideoCourse = false
}
