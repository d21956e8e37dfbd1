/*
 * Describes one audio entry in an operation layout, with a cover, a download link, a title, an
 * author and lyrics. Every text field starts as an empty string, and init sets the margins to the
 * shared item defaults.
 */
package ai.ling.luka.app.repo.entity.operation.media

import ai.ling.luka.app.repo.entity.operation.base.BaseMediaOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant

class AudioOperationItem: BaseMediaOperationItem() {

    var cover_url = ""
    var download_url = ""
    var title = ""
    var author = ""
    var lyrics = ""

    /**
     * This block runs after the base class constructor, so its assignments replace the base
     * defaults. Width and height are not set here, so they keep the base values, unlike the
     * banner, image, QR code and video items.
     */
    init {
        item_top_margin = DefaultOpConstant.item_top_margin
        item_bottom_margin = DefaultOpConstant.item_bottom_margin
        item_left_margin = DefaultOpConstant.item_left_margin
        item_right_margin = DefaultOpConstant.item_right_margin
        target_uri = ""
    }
}
