/*
 * Hosts the eyes-mode setting screen, where any back action, from the title bar or the system key,
 * goes to the fragment's saveSetting().
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.EyesSettingFragment

class EyesSettingActivity : CoordinatorActivity() {

    private val eyesSettingFragment by lazy { EyesSettingFragment() }

    override fun start() {
        super.start()
        setTitle(getContextString(this, R.string.title_eyes_mode))
        setOnBackClickListener { onBackPressed() }
        showFragment(eyesSettingFragment)
    }

    /**
     * super is not called, so leaving the page depends on what saveSetting() does after saving.
     */
    override fun onBackPressed() {
        eyesSettingFragment.saveSetting()
    }
}
