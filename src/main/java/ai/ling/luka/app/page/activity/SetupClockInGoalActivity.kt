/*
 * Shows SetupClockInGoalFragment without setting a title; this activity does not read the activity
 * id extra.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.page.fragment.SetupClockInGoalFragment

/**
 * 设置阅读打卡目标（key_reading_clock_in_activity_id）
 */
class SetupClockInGoalActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        showFragment(SetupClockInGoalFragment())
    }
}
