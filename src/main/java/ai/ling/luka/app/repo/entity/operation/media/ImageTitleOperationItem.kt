/*
 * Holds a single image URL with a scale mode, a main text and a subtext, using the shared item
 * margins and an empty target link.
 */
package ai.ling.luka.app.repo.entity.operation.media

import ai.ling.luka.app.repo.entity.operation.base.BaseMediaOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant

class ImageTitleOperationItem: BaseMediaOperationItem() {

    var scale_type = 0
    var image_url = ""
    var text = ""
    var subtext = ""
    /**
     * Sets only margins and target_uri, so width and height stay at the base class values.
     */
    init {
        item_top_margin = DefaultOpConstant.item_top_margin
        item_bottom_margin = DefaultOpConstant.item_bottom_margin
        item_left_margin = DefaultOpConstant.item_left_margin
        item_right_margin = DefaultOpConstant.item_right_margin
        target_uri = ""
    }
}
