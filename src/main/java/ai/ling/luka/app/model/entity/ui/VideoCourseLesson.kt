/*
 * Models one lesson of a video course, with its units, its study status and whether it is a header
 * row or a regular row in a list. It finds the current or next unit and tells whether it is the
 * first regular, or first locked regular, lesson of a course.
 */
package ai.ling.luka.app.model.entity.ui

data class VideoCourseLesson(
        val lessonId: String,
        val lessonName: String,
) {

    enum class Status { // unlock 未解锁，可以查看；upcoming 待学习；done学习完成
        Unlock, Upcoming, Done
    }

    enum class ItemViewTypeEnum {
        HEADER,
        ITEM
    }

    var imageUrl: String = ""
    var score: Float = 0F
    val lessonUnits: MutableList<LessonUnit> = mutableListOf()
    var status: Status = VideoCourseLesson.Status.Unlock
    var itemType: VideoCourseLesson.ItemViewTypeEnum = VideoCourseLesson.ItemViewTypeEnum.ITEM

    fun isCompleted(): Boolean = status == Status.Done

    fun getStudyingLessonUnit(): LessonUnit? {
        return lessonUnits.firstOrNull { !it.isFinished }
    }

    /**
     * Returns null when the unit is absent or last; contains and indexOf use equality, so
     * duplicates resolve to the first match.
     */
    fun nextLessonUnitOf(lessonUnit: LessonUnit): LessonUnit? {
        if (!lessonUnits.contains(lessonUnit)) return null
        val index = lessonUnits.indexOf(lessonUnit) + 1
        return lessonUnits.getOrNull(index)
    }

    val isLearned: Boolean
        get() = status == Status.Done

    val isLocked: Boolean
        get() = status == Status.Unlock

    val isNormalLesson: Boolean
        get() = itemType == ItemViewTypeEnum.ITEM

    fun isFirstLessonOf(course: VideoCourse): Boolean {
        return course.courseLessons.firstOrNull { it.isNormalLesson } == this
    }

    fun isFirstLockedLessonOf(course: VideoCourse): Boolean {
        return course.courseLessons.firstOrNull { it.isNormalLesson && it.isLocked } == this
    }
}
