/*
 * Holds one rich-text string for a text block, where inline font tags set size and color, plus the
 * standard item margins and an empty target link.
 */
package ai.ling.luka.app.repo.entity.operation.media

import ai.ling.luka.app.repo.entity.operation.base.BaseMediaOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant

class HyperTextOperationItem: BaseMediaOperationItem() {

    /**
     * 图文混排文案，可以使用标签修饰字体大小和颜色，如<font color=#FF9732>文字内容</font>样式
     */
    var text = ""

    /**
     * Width and height are not assigned here, so they keep whatever values the base class gives
     * them.
     */
    init {
        item_top_margin = DefaultOpConstant.item_top_margin
        item_bottom_margin = DefaultOpConstant.item_bottom_margin
        item_left_margin = DefaultOpConstant.item_left_margin
        item_right_margin = DefaultOpConstant.item_right_margin
        target_uri = ""
    }
}
