/*
 * Shows the device info screen: when the base activity builds its view, it adds a new
 * DeviceInfoFragment and sets the title bar text to the device info title.
 */
package ai.ling.luka.app.unit.deviceinfo

import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity

class DeviceInfoActivity: BaseActivity() {

    private lateinit var fragment: DeviceInfoFragment

    override fun initView() {
        super.initView()
        addFragment()
        titleBar.setTitleText(getAppString(R.string.device_info_title_device_info))
    }

    private fun addFragment() {
        fragment = DeviceInfoFragment()
        showFragment(fragment)
    }

}
