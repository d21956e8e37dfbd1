/*
 * Turns a course load result into one action. The first failed check shows its toast. Only a
 * successful load, with a course whose isNowCourseTime holds and an Online robot, toggles playback
 * and the entrance ripple.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotStatus
import ai.ling.luka.app.model.entity.ui.ClassScheduleCourse
import ai.ling.luka.app.page.layout.mainitem.ClassScheduleEntranceView
import ai.ling.luka.app.view.ToastUtils

import android.content.Context

/**
 * 处理课程加载结果
 */
internal class ClassScheduleCourseResultHandler(
    private val context: Context,
    private val feedContainerView: FeedContainerView,
    private val entranceView: ClassScheduleEntranceView
) : (Boolean, ClassScheduleCourse?) -> Unit {

    override fun invoke(success: Boolean, course: ClassScheduleCourse?) {
        // Order matters: a failed load shows the no-course hint even when the robot is also
        // offline.
        when {
            !success -> {
                ToastUtils.showDefault(context.getContextString(R.string.ai_ling_luka_home_page_text_no_course_class_schedule_hint))
            }
            course == null || !course.isNowCourseTime() -> {
                ToastUtils.showDefault(context.getContextString(R.string.ai_ling_luka_home_page_toast_no_course_to_play))
            }
            RobotManager.robotStatus.value != RobotStatus.Online -> {
                ToastUtils.showDefault(context.getContextString(R.string.ai_ling_luka_device_toast_robot_offline))
            }

            else -> {
                // Smart cast: the earlier branch already ruled out a null course.
                feedContainerView.toggleClassSchedulePlayback(course)
                entranceView.toggleRipple()
            }
        }
    }
}
