/*
 * Mutable story card; every field has a default, so an empty block is valid, with NORMAL status.
 */
package ai.ling.luka.app.model.entity.ui

data class StoryBlock(
    var title: String = "",
    var subTitle: String = "",
    var imageUrl: String = "",
    var link: String = "",
    //角标
    var badge: Badge = Badge(),
    var status: ResourceStatus = ResourceStatus.NORMAL
)
