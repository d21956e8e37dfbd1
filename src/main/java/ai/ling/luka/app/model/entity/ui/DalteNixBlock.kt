/*
 * Display data for one block; every field has a non-null default.
 */
package ai.ling.luka.app.model.entity.ui

data class DalteNixBlock(
    var title: String = "",
    var subTitle: String = "",
    var imageUrl: String = "",
    var link: String = "",
    var badge: Badge = Badge(),
    var status: ResourceStatus = ResourceStatus.NORMAL
)
