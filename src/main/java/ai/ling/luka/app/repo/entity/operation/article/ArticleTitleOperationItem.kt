/*
 * Defines the main title of an article: plain dark grey 22-unit text with no gravity and
 * title-specific text margins, set in init over the base defaults.
 */
package ai.ling.luka.app.repo.entity.operation.article

import ai.ling.luka.app.repo.entity.operation.base.BaseArticleOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant
import android.view.Gravity

class ArticleTitleOperationItem : BaseArticleOperationItem() {
    init {
        text = ""
        text_color = "#333333"
        text_size = 22f
        text_style = 0
        // This gives a spacing multiplier of 33 / 22 = 1.5, the same ratio as body text.
        line_height = 33f
        gravity = Gravity.NO_GRAVITY
        text_top_margin = DefaultOpConstant.title_text_top_margin
        text_bottom_margin = DefaultOpConstant.title_text_bottom_margin
        item_top_margin = DefaultOpConstant.item_top_margin
        item_bottom_margin = DefaultOpConstant.item_bottom_margin
        item_left_margin = DefaultOpConstant.item_left_margin
        item_right_margin = DefaultOpConstant.item_right_margin
        target_uri = ""
    }
}
