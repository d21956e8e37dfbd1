/*
 * Shows the official schedule square under the name passed in squareNameKey.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.page.fragment.ClassScheduleSquareFragment

/**
 * 课表广场：官方课表，可导入为我的课表
 */
class ClassScheduleSquareActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        // A missing name leaves the title empty.
        title = intent.getStringExtra(squareNameKey).orEmpty()
        showFragment(ClassScheduleSquareFragment())
    }

    companion object {
        /**
         * Key callers use to pass the square's display name.
         */
        const val squareNameKey = "key_square_name"
    }
}
