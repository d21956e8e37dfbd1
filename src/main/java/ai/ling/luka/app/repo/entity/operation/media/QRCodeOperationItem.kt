/*
 * Describes a QR code entry, which pairs a background image URL with a separate QR code image URL.
 * Its crop mode applies to the image, and its width and height are set to 0 with the shared item
 * margins.
 */
package ai.ling.luka.app.repo.entity.operation.media

import ai.ling.luka.app.repo.entity.operation.base.BaseMediaOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant

class QRCodeOperationItem: BaseMediaOperationItem() {

    /**
     * 居中剪裁代表：FMItemImageScaleType.FIT_CENTER
     * 顶部剪裁代表：FMItemImageScaleType.FIT_TOP
     */
    var scale_type = 0

    /**
     * 背景图url
     */
    var image_url = ""

    /**
     * 二维码图url
     */
    var qr_image_url = ""

    /**
     * This block runs after the base constructor, so setting width and height to 0 here overrides
     * any base default. Both image URLs keep their empty-string defaults until they are assigned.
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
