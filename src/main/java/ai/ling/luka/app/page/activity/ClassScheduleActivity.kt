/*
 * Shows the class schedule fragment. The title is the official schedule's name when one is passed,
 * or the default schedule title otherwise.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.OfficialClassSchedule
import ai.ling.luka.app.page.fragment.ClassScheduleFragment

/**
 * 课表：设备当前课表的周视图；带 key_official_class_schedule 时预览该官方课表
 */
class ClassScheduleActivity : BaseActivity() {

    override fun start() {
        super.start()
        // The safe cast yields null for a missing or differently typed extra, which falls back to
        // the default title.
        val official = intent.getSerializableExtra("key_official_class_schedule") as? OfficialClassSchedule
        title = official?.name ?: getContextString(R.string.ai_ling_luka_auto_play_class_schedule_setting_title_title)
        showFragment(ClassScheduleFragment())
    }
}
