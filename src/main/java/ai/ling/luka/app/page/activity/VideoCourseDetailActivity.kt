package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.page.fragment.VideoCourseDetailFragment

/**
 * 视频课程详情（key_video_course_id）
 */
class VideoCourseDetailActivity : BaseActivity() {

    override fun start() {
        super.start()
        showFragment(VideoCourseDetailFragment())
    }
}
