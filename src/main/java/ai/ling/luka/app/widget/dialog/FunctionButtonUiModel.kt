package ai.ling.luka.app.widget.dialog

/**
 * UI display model of a function button
 */
data class FunctionButtonUiModel(
    var normalImageRes: Int,
    val normalText: String,
    val selectedImageRes: Int? = null,
    val selectedText: String? = null,
    var isSelected: Boolean = false,
    val isDisplaySplitLine: Boolean = true,
    var animate: IconAnimate = IconAnimate.NONE,
    val isEnabled: Boolean = true
)
