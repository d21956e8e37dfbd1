/*
 * Wraps a list of bound member entities in a single holder object.
 */
package ai.ling.luka.app.repo.entity

data class BindedMemberWrapper(
        val userNeteases: List<BindedMemberEntity>
)
