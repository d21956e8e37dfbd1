/*
 * Holds process-wide default spacing for operation layouts as mutable floats, mostly paired
 * top/bottom or left/right per element kind. The object is a singleton and its fields are var, so
 * reassigning one anywhere changes the value that every later reader sees.
 */
package ai.ling.luka.app.repo.entity.operation.base

object DefaultOpConstant {
    var banner_left_margin: Float = 0f
    var banner_right_margin: Float = 0f

    var item_top_margin: Float = 0f
    var item_left_margin: Float = 14.0f
    var item_right_margin: Float = 14.0f
    var item_bottom_margin: Float = 10.0f

    var text_top_margin: Float = 0f
    var text_bottom_margin: Float = 0f

    var center_text_top_margin: Float = 0f
    var center_text_bottom_margin: Float = 20.0f

    var link_text_top_margin: Float = 0f
    var link_text_bottom_margin: Float = 20.0f

    var title_text_top_margin: Float = 8.0f
    var title_text_bottom_margin: Float = 0f

    var paragraph_title_text_top_margin: Float = 16.0f
    var paragraph_title_text_bottom_margin: Float = 16.0f

    var blank_item_margin: Float = 0f
    /**
     * This is a height, not a margin, kept for blank items that have no text.
     */
    var blank_item_height_without_text: Float = 10.0f

    var content_text_top_margin: Float = 0f
    var content_text_bottom_margin: Float = 20.0f

    var blank_text_top_margin: Float = 20.0f
    var blank_text_bottom_margin: Float = 20.0f

    var author_text_top_margin: Float = 0f
    var author_text_bottom_margin: Float = 10.0f

}
