/*
 * Defines a link inside an article: plain amber 15-unit text with link-specific text margins and
 * an empty target_uri by default.
 */
package ai.ling.luka.app.repo.entity.operation.article

import ai.ling.luka.app.repo.entity.operation.base.BaseArticleOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant
import android.view.Gravity

class ArticleLinkOperationItem : BaseArticleOperationItem() {
    init {
        text = ""
        text_color = "#ffc107"
        text_size = 15f
        text_style = 0
        // This gives a spacing multiplier of 22 / 15, about 1.47.
        line_height = 22f
        gravity = Gravity.NO_GRAVITY
        text_top_margin = DefaultOpConstant.link_text_top_margin
        text_bottom_margin = DefaultOpConstant.link_text_bottom_margin
        item_top_margin = DefaultOpConstant.item_top_margin
        item_bottom_margin = DefaultOpConstant.item_bottom_margin
        item_left_margin = DefaultOpConstant.item_left_margin
        item_right_margin = DefaultOpConstant.item_right_margin
        target_uri = ""

        // Of the article item types here, only the link sets underline to 1; the base leaves it at
        // 0.
        underline = 1
    }
}
