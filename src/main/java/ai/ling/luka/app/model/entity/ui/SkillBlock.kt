/*
 * Mutable holder for one skill block. Every field has a default, so it can be built with no
 * arguments.
 */
package ai.ling.luka.app.model.entity.ui

data class SkillBlock(
        var title: String = "",
        var subTitle: String = "",
        var imageUrl: String = "",
        var link: String = "",
        var badge: Badge = Badge()
)
