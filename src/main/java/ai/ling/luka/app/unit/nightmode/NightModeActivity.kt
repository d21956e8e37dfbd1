/*
 * Hosts the night mode screen: initPage adds a NightModeFragment, kept in a lateinit field, then
 * sets the page title.
 */
package ai.ling.luka.app.unit.nightmode

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.string

class NightModeActivity : BaseActivity() {
    private lateinit var fragment: NightModeFragment

    override fun initPage() {
        super.initPage()
        addContentFragment()

        titleBar.setTitleText(string(R.string.night_mode_title_night_mode))
    }

    private fun addContentFragment() {
        fragment = NightModeFragment()
        addFragment(fragment)
    }
}
