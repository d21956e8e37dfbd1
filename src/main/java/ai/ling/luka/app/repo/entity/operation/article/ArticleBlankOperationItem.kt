/*
 * Defines a blank spacer block: centered 17-unit text on a light grey background, a thin top
 * separator and none at the bottom, and one blank margin constant on all four sides.
 */
package ai.ling.luka.app.repo.entity.operation.article

import ai.ling.luka.app.repo.entity.operation.base.BaseArticleOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant
import android.view.Gravity

class ArticleBlankOperationItem : BaseArticleOperationItem() {
    /**
     * Separator widths are set per edge; the 0f bottom width means only the top separator has
     * thickness by default.
     */
    var top_separator_width = 0.5f
    var bottom_separator_width = 0f
    var separator_color = "#e5e5e5"

    init {
        text = ""
        text_color = "#333333"
        text_size = 17f
        text_style = 0
        line_height = 17f
        gravity = Gravity.CENTER_HORIZONTAL

        text_top_margin = DefaultOpConstant.blank_text_top_margin
        text_bottom_margin = DefaultOpConstant.blank_text_bottom_margin
        item_top_margin = DefaultOpConstant.blank_item_margin
        item_bottom_margin = DefaultOpConstant.blank_item_margin
        item_left_margin = DefaultOpConstant.blank_item_margin
        item_right_margin = DefaultOpConstant.blank_item_margin
        target_uri = ""
        background_color = "#f5f5f5"
    }
}
