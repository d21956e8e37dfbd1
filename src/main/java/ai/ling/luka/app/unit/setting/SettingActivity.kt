/*
 * Hosts the settings screen: setupViews adds a new SettingFragment through the base class and sets
 * the title bar text.
 */
package ai.ling.luka.app.unit.setting

import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity

class SettingActivity : BaseActivity() {

    private lateinit var fragment: SettingFragment

    override fun setupViews() {
        super.setupViews()

        addSettingFragment()
        titleBar().setTitleText(getAppString(R.string.setting_title_setting))
    }

    private fun addSettingFragment() {
        fragment = SettingFragment()
        addFragment(fragment)
    }
}
