/*
 * Shows the general device settings screen with a title and a confirm icon, then keeps the
 * fragment's language display in step with the robot.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.entity.ui.DeviceLang
import ai.ling.luka.app.page.fragment.DeviceGeneralSettingFragment

class DeviceGeneralSettingActivity : CoordinatorActivity() {
    private val deviceSettingFragment: DeviceGeneralSettingFragment by lazy { DeviceGeneralSettingFragment() }

    override fun initFragment() {
        super.initFragment()
        setTitle(this.getContextString(R.string.device_general_setting_title))
        setupConfirmIcon(true)
        pushFragment(deviceSettingFragment)
        // This is observed with this activity as owner, and each language value from the robot
        // info observer is passed on to the fragment's showLanguage.
        RobotManager
                .robotInfoObserver
                .lang
                .observe(this) {
                    onLangChanged(it)
                }
    }


    private fun onLangChanged(lang: DeviceLang) {
        deviceSettingFragment.showLanguage(lang)
    }
}
