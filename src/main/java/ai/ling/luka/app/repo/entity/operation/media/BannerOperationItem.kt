/*
 * Describes a banner entry: a list of image entities and a scale mode. Its width and height are
 * set to 0, and its side margins come from the banner defaults instead of the item defaults.
 */
package ai.ling.luka.app.repo.entity.operation.media

import ai.ling.luka.app.repo.entity.operation.base.BaseMediaOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant
import ai.ling.luka.app.repo.entity.operation.base.OperationItemImageEntity

class BannerOperationItem: BaseMediaOperationItem() {

    var scale_type = 0
    /**
     * Starts as an empty list, so a banner with no images gives an empty list, not null.
     */
    var images: List<OperationItemImageEntity> = ArrayList()

    /**
     * This block runs after the base constructor, so each value here overrides the base one. The
     * left and right margins use banner_left_margin and banner_right_margin, while the audio,
     * image and video items use the item margins.
     */
    init {
        item_width = 0
        item_height = 0
        item_top_margin = DefaultOpConstant.item_top_margin
        item_bottom_margin = DefaultOpConstant.item_bottom_margin
        item_left_margin = DefaultOpConstant.banner_left_margin
        item_right_margin = DefaultOpConstant.banner_right_margin
        target_uri = ""
    }
}
