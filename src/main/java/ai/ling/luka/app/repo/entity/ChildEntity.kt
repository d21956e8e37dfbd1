/*
 * Holds a child's id, avatar, nickname, integer sex code and birthday string as one serializable
 * value.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class ChildEntity(
    var id: String,
    var avatar: String,
    var nickname: String,
    var sex: Int,
    var birthday: String
) : Serializable
