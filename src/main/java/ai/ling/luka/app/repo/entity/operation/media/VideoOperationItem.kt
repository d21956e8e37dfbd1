/*
 * Describes one video entry, with a cover, a download link, a title, an author and a scale mode.
 * Width and height are set to 0, and the margins come from the shared item defaults.
 */
package ai.ling.luka.app.repo.entity.operation.media

import ai.ling.luka.app.repo.entity.operation.base.BaseMediaOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant

class VideoOperationItem: BaseMediaOperationItem() {

    var scale_type = 0
    var cover_url = ""
    var download_url = ""
    var title = ""
    var author= ""

    /**
     * Same setup as the image and QR code items: width and height are set to 0 after base
     * construction, the item margins are applied, and target_uri is left empty.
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
