/*
 * Shows the do-not-disturb screen, where both the back icon and the back key call the fragment's
 * save handler.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.DeviceNotDisturbFragment

class DeviceNotDisturbActivity : CoordinatorActivity() {

    private val fragment: DeviceNotDisturbFragment by lazy { DeviceNotDisturbFragment() }

    override fun initFragment() {
        super.initFragment()
        setTitle(this.getContextString(R.string.not_distrub_title))
        setBackIconFunction { onBackPressed() }

        pushFragment(fragment)
    }

    /**
     * Without a super call, the back key does not finish the activity by itself.
     */
    override fun onBackPressed() {
        fragment.onSaveClicked()
    }
}
