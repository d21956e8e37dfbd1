/*
 * Holds one children's assessment question for display, with separate image types for the prompt
 * and for its options.
 */
package ai.ling.luka.app.model.entity.ui

/**
 * Only optionSelectedNo is a var, so the user's answer can be set on an existing instance.
 */
data class ChildrenAssessmentEntity(
    val id: String,
    val clickType: AssessmentClickType, // 选项容器的部分点击事件行为类型
    val subjectContent: String,   // 主题题干
    val subjectAudioUrl: String,  // 主题的语音
    val subjectImageType: AssessmentImageType,    // 题干图片类型
    val optionsImageType: AssessmentImageType,    // 选项图片类型
    val subjectImagesUrl: List<String>, // 主题的图片
    val optionData: List<AssessmentOptionEntity>,
    val answerAnalysis: String,
    var optionSelectedNo: String        // 用户选择的答案序号
)
