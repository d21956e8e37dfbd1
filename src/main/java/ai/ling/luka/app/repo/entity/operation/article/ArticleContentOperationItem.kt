/*
 * Defines the body text of an article: plain dark grey 15-unit type with no gravity and
 * content-specific text margins, all set in init over the base defaults.
 */
package ai.ling.luka.app.repo.entity.operation.article

import ai.ling.luka.app.repo.entity.operation.base.BaseArticleOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant
import android.view.Gravity

class ArticleContentOperationItem : BaseArticleOperationItem() {
    init {
        text = ""
        text_color = "#333333"
        text_size = 15f
        text_style = 0
        // Through the base getter, this gives a spacing multiplier of 22.5 / 15 = 1.5.
        line_height = 22.5f
        gravity = Gravity.NO_GRAVITY
        text_top_margin = DefaultOpConstant.content_text_top_margin
        text_bottom_margin = DefaultOpConstant.content_text_bottom_margin
        item_top_margin = DefaultOpConstant.item_top_margin
        item_bottom_margin = DefaultOpConstant.item_bottom_margin
        item_left_margin = DefaultOpConstant.item_left_margin
        item_right_margin = DefaultOpConstant.item_right_margin
        target_uri = ""
    }
}
