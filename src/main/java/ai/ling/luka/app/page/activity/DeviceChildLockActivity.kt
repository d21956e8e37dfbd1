/*
 * Shows the child lock screen with a title from a string resource, creating and pushing a new lock
 * fragment each time fragments initialize.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.DeviceChildLockFragment

/**
 * 儿童安全锁
 */
class DeviceChildLockActivity : CoordinatorActivity() {
    override fun initFragment() {
        super.initFragment()
        setTitle(this.getContextString(R.string.device_children_lock_title))
        pushFragment(DeviceChildLockFragment())
    }
}
