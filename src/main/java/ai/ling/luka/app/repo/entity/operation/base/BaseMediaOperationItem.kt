/*
 * An abstract base for media items that adds an item width and height, both 0 until set, and
 * reapplies the shared default margins and an empty target_uri.
 */
package ai.ling.luka.app.repo.entity.operation.base

abstract class BaseMediaOperationItem : BaseOperationItem() {
    var item_width = 0
    var item_height = 0

    init {
        item_top_margin = DefaultOpConstant.item_top_margin
        item_bottom_margin = DefaultOpConstant.item_bottom_margin
        item_left_margin = DefaultOpConstant.item_left_margin
        item_right_margin = DefaultOpConstant.item_right_margin
        target_uri = ""
    }
}
