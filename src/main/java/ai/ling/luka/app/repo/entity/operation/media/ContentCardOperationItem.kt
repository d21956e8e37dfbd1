/*
 * Models a content card: a cover image with its own size and crop mode, a title, an author and an
 * intro text, aligned by gravity. Init sets the shared margins, an empty target_uri and a white
 * background, which no other item in this package sets.
 */
package ai.ling.luka.app.repo.entity.operation.media

import ai.ling.luka.app.repo.entity.operation.base.BaseMediaOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant

class ContentCardOperationItem: BaseMediaOperationItem() {

    /**
     * 对齐方式：两个值
     * 居左代表左对齐：FMGravity.GRAVITY_HORIZONTAL_LEFT
     * 居右代表右对齐：FMGravity.GRAVITY_HORIZONTAL_RIGHT
     */
    var gravity = 0

    /**
     * 封面图裁剪模式：两个值
     * 居中剪裁代表：FMItemImageScaleType.FIT_CENTER
     * 顶部剪裁代表：FMItemImageScaleType.FIT_TOP
     */
    var scale_type = 0

    /**
     * 封面图url
     */
    var image_url = ""

    /**
     * 标题
     */
    var title = ""

    /**
     * 作者
     */
    var author = ""

    /**
     * 介绍
     */
    var content_text = ""

    /**
     * 封面图高度
     */
    var image_height = 348

    /**
     * 封面图宽度
     */
    var image_width = 348

    init {
        item_top_margin = DefaultOpConstant.item_top_margin
        item_bottom_margin = DefaultOpConstant.item_bottom_margin
        item_left_margin = DefaultOpConstant.item_left_margin
        item_right_margin = DefaultOpConstant.item_right_margin
        target_uri = ""
        // The color is a hex string in "#rrggbb" form, which here is white.
        background_color = "#ffffff"
    }
}
