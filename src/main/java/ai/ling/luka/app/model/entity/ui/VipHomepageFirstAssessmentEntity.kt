/*
 * Groups a homepage first-entry image URL, its MD5 and link; equality compares all three.
 */
package ai.ling.luka.app.model.entity.ui

data class VipHomepageFirstAssessmentEntity(
    val firstEntryImageUrl: String,
    val firstEntryImageMD5: String,
    val firstEntryLink: String
)
