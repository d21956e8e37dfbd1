/*
 * Defines the author line of an article: plain grey 14-unit text with no gravity and
 * author-specific text margins. The init block runs after the base initializers, so each value set
 * here replaces the base default.
 */
package ai.ling.luka.app.repo.entity.operation.article

import ai.ling.luka.app.repo.entity.operation.base.BaseArticleOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant
import android.view.Gravity

class ArticleAuthorOperationItem : BaseArticleOperationItem() {
    init {
        text = ""
        text_color = "#666666"
        text_size = 14f
        text_style = 0
        // The line height equals the text size, so the derived spacing multiplier is 14 / 14 = 1.
        line_height = 14f
        gravity = Gravity.NO_GRAVITY
        text_top_margin = DefaultOpConstant.author_text_top_margin
        text_bottom_margin = DefaultOpConstant.author_text_bottom_margin
        item_top_margin = DefaultOpConstant.item_top_margin
        item_bottom_margin = DefaultOpConstant.item_bottom_margin
        item_left_margin = DefaultOpConstant.item_left_margin
        item_right_margin = DefaultOpConstant.item_right_margin
        target_uri = ""
    }
}
