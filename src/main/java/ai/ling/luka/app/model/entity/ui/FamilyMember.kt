/*
 * Describes one family member. Only userId takes part in data-class equals, hashCode and copy, so
 * two members with the same id compare equal whatever their other fields hold.
 */
package ai.ling.luka.app.model.entity.ui

import account.RobotEntity
import org.joda.time.DateTime

/**
 * 可以是家里的一员，userId 为负数时为特殊item
 */
data class FamilyMember(
    val userId: String,
) {
    var familyId: String = ""

    var avatar: String = ""

    var identity: String = ""

    var phoneNumber: String = ""

    var role: RoleEntity = RoleEntity("")

    /**
     * Defaults to the moment this object is created until it is assigned.
     */
    var joinedAt: DateTime? = DateTime.now()

    var currentDevice: RobotEntity = RobotEntity()

    var isSelf = false

    var isAdmin = false

    var unreadMsgCount = 0

    /**
     * 用于标记是否需要在被添加家庭成员后，在个人信息界面显示红点
     */
    var isNewMember = false

    var removable = false
}
