/*
 * Shows the device-upgrade fragment and hands it the version entity read from the launching
 * intent, with the base title turned off. initViews reads the version before building the
 * fragment, because addContentFragment copies it into the fragment at creation. Leaving the screen
 * clears the application's pending popups list.
 */
package ai.ling.luka.app.unit.deviceupgrade

import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.resourceString
import ai.ling.luka.app.repo.entity.DeviceVersionEntity

class DeviceUpgradeActivity : BaseActivity() {

    private var deviceVersion: DeviceVersionEntity? = null
    private lateinit var fragment: DeviceUpgradeFragment

    override fun initViews() {
        super.initViews()
        setFlag(true)
        // A missing extra, or anything under keyDeviceVersion that is not a DeviceVersionEntity,
        // leaves deviceVersion null, and the fragment then receives null.
        deviceVersion = intent.getSerializableExtra(keyDeviceVersion).let {
            if (it is DeviceVersionEntity) {
                it
            } else {
                null
            }
        }
        addContentFragment()
        titleBar().setTitleText(resourceString(this, R.string.device_upgrade_title_device_upgrade))
    }

    private fun addContentFragment() {
        fragment = DeviceUpgradeFragment()
        fragment.deviceVersion = deviceVersion
        showFragment(fragment)
    }

    override fun shouldShowTitle() = false

    override fun onDestroy() {
        super.onDestroy()
        // Drop any pending popups when leaving the upgrade screen
        PbrApplication.instance.popupsEntity()?.popups?.clear()
    }

    companion object {
        val keyDeviceVersion = "key_device_version"
    }
}
