/*
 * Shows the child anti-abduction alarm screen, pushing one lazily created alarm fragment under a
 * title from a string resource.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.DeviceChildSecurityAlarmFragment

/**
 * 儿童防拐报警
 */
class DeviceChildSecurityAlarmActivity : CoordinatorActivity() {

    private val fragment: DeviceChildSecurityAlarmFragment by lazy { DeviceChildSecurityAlarmFragment() }

    override fun initFragment() {
        super.initFragment()
        setTitle(this.getContextString(R.string.device_children_security_alarm_title))
        // The title bar back icon takes the same path as the system back key.
        setBackIconFunction { onBackPressed() }
        pushFragment(fragment)
    }
}
