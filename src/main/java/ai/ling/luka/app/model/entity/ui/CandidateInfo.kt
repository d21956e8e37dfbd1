/*
 * A user who may join a target family, with their current invite status.
 */
package ai.ling.luka.app.model.entity.ui

data class CandidateInfo(
    val userId: String,
    val avatar: String,
    val nickname: String,
    val isInvited: Boolean,
    val targetFamilyId: String
)
