/*
 * Hosts ClassScheduleCourseFragment, which reads the album and schedule cell extras itself.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.page.fragment.ClassScheduleCourseFragment

/**
 * 课程时间设置（intent_story_album_id 专辑，SecondCategoryActivity.extraKey 课表格子）：
 * 选择上课的星期，保存到设备课表
 */
class ClassScheduleCourseActivity : BaseActivity() {

    override fun start() {
        super.start()
        showFragment(ClassScheduleCourseFragment())
    }
}
