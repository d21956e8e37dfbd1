/*
 * Join target keyed by userId; only userId takes part in equals and hashCode, since the others are
 * body properties.
 */
package ai.ling.luka.app.model.entity.ui

data class ApplyJoinTarget(val userId: String) {
    var userAvatar: String = ""
    var userNickname: String = ""
    var childList: List<ChildInfo> = listOf()
}
