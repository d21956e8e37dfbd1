/*
 * Defines a section heading inside an article: bold dark grey 18-unit text with no gravity and
 * paragraph-title text margins, applied in init over the base defaults.
 */
package ai.ling.luka.app.repo.entity.operation.article

import ai.ling.luka.app.repo.entity.operation.base.BaseArticleOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant
import android.graphics.Typeface
import android.view.Gravity

class ArticleParagraphTitleOperationItem : BaseArticleOperationItem() {
    init {
        text = ""
        text_color = "#333333"
        text_size = 18f
        text_style = Typeface.BOLD
        // The line height of 26 matches the centered text, but over a text size of 18 the
        // multiplier is 26 / 18, about 1.44.
        line_height = 26f
        gravity = Gravity.NO_GRAVITY
        text_top_margin = DefaultOpConstant.paragraph_title_text_top_margin
        text_bottom_margin = DefaultOpConstant.paragraph_title_text_bottom_margin
        item_top_margin = DefaultOpConstant.item_top_margin
        item_bottom_margin = DefaultOpConstant.item_bottom_margin
        item_left_margin = DefaultOpConstant.item_left_margin
        item_right_margin = DefaultOpConstant.item_right_margin
        target_uri = ""
    }
}
