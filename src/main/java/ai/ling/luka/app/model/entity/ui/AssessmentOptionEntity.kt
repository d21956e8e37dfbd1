/*
 * Assessment answer option; isSelected starts false and is its only mutable field.
 */
package ai.ling.luka.app.model.entity.ui

data class AssessmentOptionEntity(
    val optionNo: String, // 选项编号, ABCD
    val optionContent: String,
    val optionImageUrl: String, // 图片链接
    var isSelected: Boolean = false
)
