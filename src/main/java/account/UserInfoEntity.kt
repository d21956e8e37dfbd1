/*
 * Holds one user's profile, with every constructor field defaulted so an instance can be built
 * from partial data. Most fields are read-only, while identity, sns, netease, robot, pendingRobot
 * and currentQuavoVex can be reassigned.
 */
package account

import ai.ling.luka.app.model.entity.YouzanAccount
import ai.ling.luka.app.model.entity.ui.ChildInfo
import ai.ling.luka.app.model.entity.ui.QuavoVex
import ai.ling.luka.app.model.entity.ui.Gender

data class UserInfoEntity(
    val userId: String = "",
    val region: String = "",
    val countryCode: String = "",
    val name: String = "",
    val nickname: String = "",
    val avatar: String = "",
    var identity: String = "",
    val birthday: String = "",
    val sex: Gender = Gender.None,
    var sns: SnsEntity? = null,
    var netease: Netease? = null,
    val youzanaccount: YouzanAccount? = null,
    val children: List<ChildInfo>? = null,
    val robots: List<RobotEntity>? = null,
    var robot: RobotEntity = RobotEntity(),
    var pendingRobot: RobotEntity = RobotEntity(),
    var currentQuavoVex: QuavoVex? = null,
    val isAdmin: Boolean = false,
    val individuationStatus: Boolean? = true,
) {
    /**
     * note and mqtt are declared in the body, so they are left out of equals, hashCode, toString
     * and copy.
     */
    var note: String = ""
    var mqtt: UserMqtt? = null
}
