/*
 * Describes an image entry: a list of image entities and a scale mode. It has the same fields as
 * the banner item, but uses the ordinary item margins instead of the banner margins.
 */
package ai.ling.luka.app.repo.entity.operation.media

import ai.ling.luka.app.repo.entity.operation.base.BaseMediaOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant
import ai.ling.luka.app.repo.entity.operation.base.OperationItemImageEntity

class ImageOperationItem: BaseMediaOperationItem() {

    var scale_type = 0
    /**
     * Defaults to an empty list rather than null, so callers can iterate without a null check.
     */
    var images: List<OperationItemImageEntity> = ArrayList()

    /**
     * Runs after base construction and sets width and height to 0, replacing the base values. The
     * margins take the shared item defaults, and target_uri starts empty.
     */
    init {
        item_width = 0
        item_height = 0
        item_top_margin = DefaultOpConstant.item_top_margin
        item_bottom_margin = DefaultOpConstant.item_bottom_margin
        item_left_margin = DefaultOpConstant.item_left_margin
        item_right_margin = DefaultOpConstant.item_right_margin
        target_uri = ""
    }
}
