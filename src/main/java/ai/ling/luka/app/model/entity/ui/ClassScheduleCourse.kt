/*
 * Models one course slot in a weekly class schedule, reading its start and end only as clock times
 * and its day only as a weekday. Minute-of-day values of those times drive the check for whether
 * the course is running now, and a course can be cut into 30-minute copies. Availability combines
 * the shelf status with a membership check, and the id "-1" marks placeholder courses such as the
 * one none builds.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime
import java.io.Serializable

//一天中课程
data class ClassScheduleCourse(var courseId : String,
                               var courseName: String,
                               var courseDayOfWeek: DateTime,
                               var startTime: DateTime,
                               var endTime: DateTime,
                               var isKsMemberRes: Boolean = false) : Serializable {
    var isSelected = false
    var courseCoverImage : String = ""
    var shelfStatus: ResourceStatus = ResourceStatus.REAL_OFF_SHELF

    /**
     * Equal when id, weekday and HH:mm start and end all match, so the same slot on dates a week
     * apart compares equal; name, selection, cover and shelf status are ignored.
     */
    override fun equals(other: Any?) : Boolean{
        if(other == null) return false
        if (other !is ClassScheduleCourse) return false
        return if (courseId == other.courseId
                && courseDayOfWeek.dayOfWeek == other.courseDayOfWeek.dayOfWeek
                && startTime.toString(timePattern) == other.startTime.toString(timePattern)
                && endTime.toString(timePattern) == other.endTime.toString(timePattern))
            true else false
    }
    /**
     * The getter gets another JVM name because getFormattedStartTime() below would otherwise clash
     * with the getter generated for this property; the same holds for the end time.
     */
    @get:JvmName("formattedStartTimeValue")
    val formattedStartTime: String
        get() = startTime.toString(timePattern)

    @get:JvmName("formattedEndTimeValue")
    val formattedEndTime: String
        get() = endTime.toString(timePattern)

    val startTimeInMinuteOfDay: Int
        get() {
            return try {
                //距离0点的分钟数，非负数且不超过1439，出错时返回0
                startTime.minuteOfDay
            }
            catch (e: Throwable) {
                0
            }
        }
    val endTimeInMinuteOfDay: Int
        get() {
            return try {
                //距离0点的分钟数，非负数且不超过1439，出错时返回0
                endTime.minuteOfDay
            }
            catch (e: Throwable) {
                0
            }
        }

    companion object {
        /**
         * Builds a fresh placeholder on every access, with id "-1" and every time set to the
         * moment of the call.
         */
        val none: ClassScheduleCourse
            get() = ClassScheduleCourse("-1", "", DateTime.now(), DateTime.now(), DateTime.now())
        const val timePattern = "HH:mm"

        /**
         * Used only for its id, so isValidateCourse returns false for none and for any other
         * course whose id is "-1".
         */
        private val invalidateCourse: ClassScheduleCourse =
            ClassScheduleCourse("-1", "", DateTime.now(), DateTime.now(), DateTime.now())
    }

    fun getFormattedStartTime(): String = startTime.toString(timePattern)

    fun getFormattedEndTime(): String = endTime.toString(timePattern)

    fun isCourseAvailable(): Boolean {
        if (isUnavailableByOffShelf() || isUnavailableByKaiShuVipExpired()) {
            return false
        }
        return true
    }

    fun isUnavailableByOffShelf(): Boolean {
        return when (shelfStatus) {
            // Only NORMAL and FAKE_OFF_SHELF count as on shelf; any other status, including the
            // default REAL_OFF_SHELF, makes the course unavailable.
            ResourceStatus.NORMAL, ResourceStatus.FAKE_OFF_SHELF -> false
            else -> {
                true
            }
        }
    }

    fun isNowCourseTime(): Boolean {
        val currentMinutes = DateTime.now().minuteOfDay
        val start = startTimeInMinuteOfDay
        val end = endTimeInMinuteOfDay
        // The end is exclusive: for 09:00–09:30 the start is 540 and the end 570, so the check is
        // true from 09:00 through 09:29 and false at 09:30.
        if (start <= currentMinutes && currentMinutes < end) {
            return true
        }
        return false
    }

    fun isValidateCourse(): Boolean {
        return this.courseId != ClassScheduleCourse.invalidateCourse.courseId
    }

    fun splitCourseIfPossible(): List<ClassScheduleCourse> {
        var tmpStartTime = startTime
        // Matches on hour and minute only, so a course exactly 30 minutes long, such as
        // 09:00–09:30, comes back unsplit as the same instance.
        if (tmpStartTime.plusMinutes(30).hourOfDay == endTime.hourOfDay && tmpStartTime.plusMinutes(30).minuteOfHour == endTime.minuteOfHour) {
            return listOf(this)
        } else {
            val result = mutableListOf<ClassScheduleCourse>()
            // Cuts 30-minute pieces, e.g. 09:00–10:00 gives 09:00–09:30 and 09:30–10:00; the
            // last piece ends with the course (19:30–19:50 stays whole). The pieces keep the
            // constructor defaults for membership, selection, cover and shelf status.
            do {
                val newSplitCourse = ClassScheduleCourse(courseId, courseName, courseDayOfWeek,
                        tmpStartTime, tmpStartTime.plusMinutes(30).takeIf { it.minuteOfDay <= endTime.minuteOfDay } ?: endTime)
                result.add(newSplitCourse)
                tmpStartTime = tmpStartTime.plusMinutes(30)
            } while (tmpStartTime.minuteOfDay < endTime.minuteOfDay)
            return result
        }
    }


    override fun hashCode(): Int {
        var result = courseId.hashCode()
        // Hashes the same four values that equals compares, so equal courses share a hash code.
        result = 31 * result + courseDayOfWeek.dayOfWeek
        result = 31 * result + startTime.toString(timePattern).hashCode()
        result = 31 * result + endTime.toString(timePattern).hashCode()
        return result
    }
}
