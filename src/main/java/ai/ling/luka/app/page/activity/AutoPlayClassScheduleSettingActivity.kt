/*
 * Hosts the auto-play schedule settings and sends both the title-bar back button and the system
 * back to the fragment.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.AutoPlayClassScheduleSettingFragment

/**
 * 自动播放界面
 */
class AutoPlayClassScheduleSettingActivity : CoordinatorActivity() {
    private val fragment by lazy {
        AutoPlayClassScheduleSettingFragment()
    }

    override fun start() {
        super.start()

        setTitle(getContextString(R.string.auto_play_class))
        setOnLeftClick { onBackPressed() }

        addFragment(fragment)
    }

    /**
     * Does not call super, so leaving the page is left entirely to the fragment's
     * handleBackPressed.
     */
    override fun onBackPressed() {
        fragment.handleBackPressed()
    }
}
