/*
 * Hosts the system language screen: view setup adds a new SystemLanguageFragment as its content
 * and sets the title bar text.
 */
package ai.ling.luka.app.unit.systemlanguage

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.resString

class SystemLanguageActivity : BaseActivity() {
    private lateinit var fragment: SystemLanguageFragment

    override fun initView() {
        super.initView()
        // Assigns the lateinit fragment field before adding it.
        addContentFragment()
        titleBar().setTitleText(resString(R.string.device_manage_button_system_language))
    }

    private fun addContentFragment() {
        fragment = SystemLanguageFragment()
        addFragment(fragment)
    }
}
