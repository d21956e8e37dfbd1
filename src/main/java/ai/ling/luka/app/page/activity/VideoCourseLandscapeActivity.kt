/*
 * Runs video course pages in landscape as a stack of fragments. Each showFragment call replaces
 * the content and pushes onto the back stack, and finishOnEmptyBackStack closes the activity when
 * back pops the last entry.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.finishOnEmptyBackStack
import ai.ling.luka.app.model.entity.ui.VideoCourse
import ai.ling.luka.app.page.fragment.VideoCourseDetailFragment
import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.fragment.app.Fragment
import org.jetbrains.anko.startActivity

/**
 * 横屏的视频课程：课程详情，进入课时、课时单元后逐层压栈，返回到空栈时关闭
 */
open class VideoCourseLandscapeActivity : BaseActivity() {

    override fun start() {
        super.start()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Set up before the first fragment is pushed, so popping the course detail page closes the
        // activity.
        finishOnEmptyBackStack()
        showFragment(VideoCourseDetailFragment())
    }

    /**
     * Every page, the first included, is added to the back stack; commitAllowingStateLoss lets the
     * commit go ahead even after the activity state has been saved.
     */
    override fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(getContentContainer().id, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    companion object {
        /**
         * @param autoResolveLessonUnit 直接进入最近学习的课时单元
         */
        fun start(activity: Activity, course: VideoCourse, autoResolveLessonUnit: Boolean = false) {
            // The course id and the auto-resolve flag are passed as the key_video_course_id and
            // key_auto_resolve_lesson_unit extras.
            activity.startActivity<VideoCourseLandscapeActivity>(
                "key_video_course_id" to course.courseId,
                "key_auto_resolve_lesson_unit" to autoResolveLessonUnit
            )
        }
    }
}
