/*
 * Pairs a userId with an accid; both are non-null strings.
 */
package ai.ling.luka.app.repo.entity

data class BindedMemberEntity(val userId: String, val accid: String)
