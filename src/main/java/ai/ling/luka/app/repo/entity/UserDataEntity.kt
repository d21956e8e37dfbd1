package ai.ling.luka.app.repo.entity

import java.io.Serializable

/**
 * 用户数据实体
 */
data class UserDataEntity(
    var user: UserEntity,
    val netease: NetEaseEntity,
    val robots: List<DeviceEntity>,
    val protectedChildren: List<ChildEntity>,
    val privateChildren: List<ChildEntity>
) : Serializable
