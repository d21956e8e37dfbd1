/*
 * Describes one lesson unit by id and name, with mutable playback, progress and display state. The
 * itemType field picks which media URL is returned and whether the unit counts as a star unit.
 */
package ai.ling.luka.app.model.entity.ui

data class LessonUnit(
    val unitId: String,
    val unitName: String
) {
    var canProgressBarDrag: Boolean = false
    var isFinished: Boolean = false
    var isLocked: Boolean = false
    var popularity: Int = 0
    var position: Long = 0
    var score: Float = 0F
    var readingContent: String = ""
    var lessonUnitReportUrl: String = ""
    var videoResources: PartVideoResources = PartVideoResources()
    var audioUrl: String = ""

    var itemType = LessonUnitType.UNKNOWN

    fun getReadablePopularityText(): String {
        return when {
            // Example: 1000 yields 999+. Values under 10 also reach the else branch and read 999+,
            // but shouldShowPopularity is false for them.
            popularity in 10..999 -> popularity.toString()
            else -> "999+"
        }
    }

    // 10 以上显示热度，10 以下不显示
    val shouldShowPopularity: Boolean
        get() = popularity >= 10

    fun getSourceUrl(): String {
        // Video units read the current resource of videoResources; every other type, UNKNOWN
        // included, uses audioUrl.
        return if (itemType == LessonUnitType.VIDEO) {
            videoResources.currentResource.url
        } else {
            audioUrl
        }
    }

    fun isStarUnit(): Boolean {
        return when (itemType) {
            // Only these two types are star units.
            LessonUnitType.INTERACTION_TRAINING,
            LessonUnitType.LESSON_UNIT_REPORT -> true
            else -> false
        }
    }

    fun isVideo() = itemType == LessonUnitType.VIDEO

    enum class LessonUnitType {
        PARENT_READING,
        LESSON_UNIT_REPORT,
        VIDEO,
        AUDIO,
        INTERACTION_TRAINING,
        PARENT_AREA,
        UNKNOWN
    }
}
