/*
 * Models a video course for the UI, with fixed ids, mutable display, support and purchase flags,
 * its lessons and an optional checkout rule. Derived flags decide which checkout widgets show by
 * reading the rule's status and dates together with the course's support, attachment and study
 * state. Equality and hashing use only courseId and courseName.
 */
package ai.ling.luka.app.model.entity.ui

data class VideoCourse(
        val courseId: String,
        val courseName : String,
) {
    enum class StudyStatus {
        NotStarted, Studying, Finished
    }

    var courseCover: String = ""
    var courseDes: String = ""
    var totalLessonNum = 0
    var completedLessonNum = 0
    var isDeviceNotSupport = false // 选课时 硬件是否支持
    var isDeviceVersionNotSupport = false // 选课时 硬件版本是否支持
    var isAppVersionNotSupport = false // 选课时 app 版本是否支持

    var prices: List<GoodsPrice> = emptyList()
    var isPaid: Boolean = false // 是否已购买
    var isAttachedToFamily: Boolean = false // 是否选课
    var isTodayLessonCompleted: Boolean = false // 今日学习计划是否完成
    val courseLessons: MutableList<VideoCourseLesson> = mutableListOf()

    var routeUrl: String = ""

    var checkoutRule: VideoCourseCheckoutRule? = null // 打卡活动规则

    var studyStatus: StudyStatus = StudyStatus.NotStarted

    /**
     * Unsupported or unattached courses always show the button. Otherwise it shows only while
     * checkout is in progress and today's lesson is unfinished, and a null rule hides it.
     */
    val shouldShowCheckoutBtn: Boolean
        get() {
            if (isDeviceNotSupport) return true
            if (!isAttachedToFamily) return true
            if (checkoutRule?.isChecking != true) return false
            return !isTodayLessonCompleted
        }

    val shouldShowCheckoutCalendar: Boolean
        get() = shouldShowNotice

    val shouldShowCheckoutStatusTag: Boolean
        get() = when {
            isDeviceNotSupport || !isAttachedToFamily -> {
                true
            }
            isCourseStarted() -> {
                checkoutRule?.isChecking == true
            }
            else -> {
                true
            }
        }

    val shouldShowNotice: Boolean
        get() {
            return checkoutRule?.isParticipatedCheckout == true && checkoutRule?.shouldShowCheckoutResult == true
        }

    fun getStudyingLesson(): VideoCourseLesson? {
        return courseLessons.firstOrNull { !it.isLearned }
    }

    /**
     * Compares enum ordinals, so Studying and Finished both count as started.
     */
    fun isCourseStarted(): Boolean = studyStatus > StudyStatus.NotStarted

    val supportCheckout: Boolean
        get() = checkoutRule != null
}
