package ai.ling.luka.app.unit.devicemanage

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.constant.DeviceChangedEvent
import ai.ling.luka.app.constant.UserDataChangedEvent
import ai.ling.luka.app.extension.resourceString
import ai.ling.luka.app.manager.AccountManager
import ai.ling.luka.app.repo.AppRepository

class DeviceManageActivity : BaseActivity() {

    private lateinit var fragment: DeviceManageFragment

    override fun initViews() {
        super.initViews()
        initFragment()
        titleBar().setTitleText(resourceString(this, R.string.device_manage_title_device_manage))
    }

    private fun initFragment() {
        fragment = DeviceManageFragment()
        showFragment(fragment)
    }

    init {
        // Registered in the constructor, so it is in place before initViews runs; only the two
        // listed event types are handled, others are ignored.
        observeEvent {
            when (it) {
                is DeviceChangedEvent -> reload()
                // Refetch the user data, then let the account manager pick it up
                is UserDataChangedEvent -> AppRepository.fetchUserData().b { AccountManager.updateUserData() }
            }
        }
    }

    companion object {
        /**
         * The two request codes differ so results from each request can be told apart.
         */
        val requestCodeFirst = 100
        val requestCodeSecond = 101

        val newPackageKey = "keyIsNewPackage"
    }
}
