/*
 * Carries whether the assessment area shows, plus its placement-test entry image, that image's
 * MD5, the entry link and the popups.
 */
package ai.ling.luka.app.model.entity.ui

data class ChildrenAssessmentStateEntity(
    val isAssessment: Boolean, // 测评专区是否展示
    val firstEntryImageUrl: String, // 定级测试入口图片
    val firstEntryImageMD5: String, // 定级测试入口图片 md5
    val firstEntryLink: String, // 定级测试点击link
    val popup: List<Popup>
)
