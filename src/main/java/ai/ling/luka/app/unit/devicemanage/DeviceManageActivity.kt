/*
 * Hosts a device-management fragment under a titled bar and reacts to app events. A device change
 * makes the fragment reload its data, and a user-data change asks AccountManager to refresh the
 * user. The fragment is created in initViews and kept in a field so the event handler can reach
 * it.
 */
package ai.ling.luka.app.unit.devicemanage

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.model.entity.event.DeviceChangedEvent
import ai.ling.luka.app.constant.UserDataChangedEvent
import ai.ling.luka.app.extension.resourceString
import ai.ling.luka.app.manager.AccountManager

class DeviceManageActivity : BaseActivity() {

    private lateinit var fragment: DeviceManageFragment

    override fun initViews() {
        super.initViews()
        addContentFragment()
        titleBar().setTitleText(resourceString(this, R.string.device_manage_title_device_manage))
    }

    private fun addContentFragment() {
        fragment = DeviceManageFragment()
        showFragment(fragment)
    }

    /**
     * The handler is registered in the initializer, before initViews runs. A DeviceChangedEvent
     * handled before initViews assigns the lateinit fragment would throw.
     */
    init {
        setEventHandler {
            when (it) {
                is DeviceChangedEvent -> fragment.onLoadData()
                // Refetch the user data, which the account manager picks up
                is UserDataChangedEvent -> AccountManager.updateUserData()
            }
        }
    }

    companion object {
        val requestCodeFirst = 100
        val requestCodeSecond = 101

        val newPackageKey = "keyIsNewPackage"
    }
}
