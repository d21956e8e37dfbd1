/*
 * Defines emphasized article text: bold, black, horizontally centered 15-unit type with
 * center-specific text margins, all set in init over the base defaults.
 */
package ai.ling.luka.app.repo.entity.operation.article

import ai.ling.luka.app.repo.entity.operation.base.BaseArticleOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant
import android.graphics.Typeface
import android.view.Gravity

class ArticleCenterContentOperationItem : BaseArticleOperationItem() {
    init {
        text = ""
        text_color = "#000000"
        text_size = 15f
        text_style = Typeface.BOLD
        // With a text size of 15, the derived spacing multiplier is 26 / 15, about 1.73, which
        // spaces lines more widely than body text.
        line_height = 26f
        gravity = Gravity.CENTER_HORIZONTAL
        text_top_margin = DefaultOpConstant.center_text_top_margin
        text_bottom_margin = DefaultOpConstant.center_text_bottom_margin
        item_top_margin = DefaultOpConstant.item_top_margin
        item_bottom_margin = DefaultOpConstant.item_bottom_margin
        item_left_margin = DefaultOpConstant.item_left_margin
        item_right_margin = DefaultOpConstant.item_right_margin
        target_uri = ""
    }
}
