/*
 * Holds a serializable class schedule whose mutable course list is filled by addCourses and read
 * by the two query methods. getMergedCourses splits each course per day, orders the pieces by
 * weekday and start time, and folds touching or contained pieces into fresh copies for display.
 * getNextCourseOfTodayFromNow picks one available course for the current weekday. The extension at
 * the end checks a course's membership flag against stored preference state.
 */
package ai.ling.luka.app.model.entity.ui

import java.io.Serializable
import org.joda.time.DateTime
import app.settings.PreferenceStore

data class ClassSchedule(
    var id: String,
    var name: String = "",
    var status: ClassScheduleStatus = ClassScheduleStatus.AVAILABLE,
    var courses: MutableList<ClassScheduleCourse> = arrayListOf(),
) : FeedTemplateDataAdapter(), Serializable {
    fun addCourses(courses: List<ClassScheduleCourse>) {
        // Each incoming course first removes every existing course equal to it, then is appended,
        // so a replaced course moves to the end of the list.
        courses.forEach { course ->
            this.courses.firstOrNull { existingCourse ->
                existingCourse == course
            }?.let {
                this.courses.removeAll { removingCourse ->
                    removingCourse == it
                }
            }
            this.courses.add(course)
        }
    }

    fun getMergedCourses(): List<ClassScheduleCourse> {
        val mergedCourses = arrayListOf<ClassScheduleCourse>()
        val sortedCourses = arrayListOf<ClassScheduleCourse>()

        val allCoursesBySplitByEachDay = arrayListOf<ClassScheduleCourse>()
        courses.forEach { course ->
            allCoursesBySplitByEachDay.addAll(course.splitCourseIfPossible())
        }

        // groupBy keeps key order, so days come out ascending, and each day's courses are ordered
        // by formatted start time.
        allCoursesBySplitByEachDay
            .sortedBy { it.courseDayOfWeek.dayOfWeek }
            .groupBy { it.courseDayOfWeek.dayOfWeek }
            .forEach { mapEntry ->
                sortedCourses.addAll(mapEntry.value.sortedBy { it.formattedStartTime })
            }

        sortedCourses.forEach { course ->
            val lastCourse = mergedCourses.lastOrNull()
            val isLastDayEqualToCurrentItem =
                lastCourse?.courseDayOfWeek?.dayOfWeek == course.courseDayOfWeek.dayOfWeek

            // Same course, same day, touching times extend the previous entry, e.g. 09:00–10:00
            // then 10:00–11:00 becomes 09:00–11:00.
            if (isLastDayEqualToCurrentItem
                && lastCourse?.courseId == course.courseId
                && course.formattedStartTime == lastCourse.formattedEndTime
            ) {
                lastCourse.endTime = course.endTime
            } else if (isLastDayEqualToCurrentItem
                && course.formattedStartTime >= lastCourse!!.formattedStartTime
                && course.formattedEndTime <= lastCourse.formattedEndTime
            ) {
                // No need to do anything
            } else {
                val courseCopy = ClassScheduleCourse(
                    course.courseId,
                    course.courseName,
                    course.courseDayOfWeek,
                    course.startTime,
                    course.endTime,
                ).apply {
                    courseCoverImage = course.courseCoverImage
                    shelfStatus = course.shelfStatus
                }

                mergedCourses.add(courseCopy)
            }
        }

        return mergedCourses
    }

    fun getNextCourseOfTodayFromNow(): ClassScheduleCourse? {
        val todayCourses = courses
            .filter {
                it.isCourseAvailable() && it.courseDayOfWeek.dayOfWeek == DateTime.now().dayOfWeek
            }
            .sortedBy { it.startTime }

        // Prefers a course running now, then the first later start by minute of day, then today's
        // last course; null when none are available today.
        return todayCourses.firstOrNull { it.isNowCourseTime() }
            ?: todayCourses.firstOrNull { it.startTimeInMinuteOfDay > DateTime.now().minuteOfDay }
            ?: todayCourses.lastOrNull()
    }

    /**
     * The `none` instance below has a blank id, so it fails this check.
     */
    fun isValidateClassSchedule() = id.isNotBlank()

    companion object {
        val none = ClassSchedule(
            id = "",
            name = ""
        )
    }
}

fun ClassScheduleCourse.isUnavailableByKaiShuVipExpired(): Boolean {
    // True only for member resources while the stored membership is not valid.
    return if (isKsMemberRes) {
        !PreferenceStore.instance.isKsMembershipValid()
    }else {
        false
    }
}
