package ai.ling.luka.app.repo.entity.operation.base

/**
 * 运营文章内文本类型的项目
 */
open class BaseArticleOperationItem : BaseOperationItem() {
    /**
     * 1 turns underlining on; only the link type sets it.
     */
    var underline = 0

    /**
     * Holds an android.view.Gravity value; 0 equals Gravity.NO_GRAVITY.
     */
    var gravity = 0

    var text = ""
    var text_color = ""
    var text_size = 0f
    var text_style = 0
    var line_height = 0f

    private var lineSpacingMultiplier = 0f
    var text_top_margin = DefaultOpConstant.text_top_margin
    var text_bottom_margin = DefaultOpConstant.text_bottom_margin

    private fun setLineSpacingMultiplier(lin_spacing_multiplier: Float) {
        lineSpacingMultiplier = lin_spacing_multiplier
    }

    // Derived from line height and text size; falls back to 1 when no text size is set
    fun getLineSpacingMultiplier(): Float {
        // Guards against a zero size; for example 22.5 / 15 = 1.5.
        if (text_size > 0.0f) return line_height / text_size
        return 1f
    }
}
