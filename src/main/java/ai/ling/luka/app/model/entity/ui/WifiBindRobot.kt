/*
 * Gathers the mutable state for binding a robot over Wifi: owner id, family loop id, target child,
 * whether one exists, and the pending RobotEntity.
 */
package ai.ling.luka.app.model.entity.ui

import account.RobotEntity

/**
 * Wifi绑定机器人
 */
data class WifiBindRobot(
    var userId: String = ""           // Robot 所属用户的 ID
) {
    var currentQuavoVexId: String = "" // Robot 所属用户的 Family Loop Id
    var childId: String = ""          // 将要绑定的孩子的ID
    var hasChild: Boolean = false
    var pendingRobot: RobotEntity = RobotEntity()

    /**
     * The label for pendingRobot here is robotEntity.
     */
    override fun toString(): String {
        return """WifiBindRobot(userId='$userId', currentQuavoVexId='$currentQuavoVexId', childId='$childId', hasChild=$hasChild, robotEntity=$pendingRobot)"""
    }

    /**
     * Only userId decides equality and hashCode, so instances differing in childId or pendingRobot
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WifiBindRobot) return false

        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        return userId.hashCode()
    }
}
