/*
 * Shows the device language picker, where leaving by the title back icon or by the back key only
 * asks the fragment to save the chosen language.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.DeviceLangFragment

class DeviceLangActivity : CoordinatorActivity() {

    private val deviceLangFragment: DeviceLangFragment by lazy { DeviceLangFragment() }

    override fun initFragment() {
        super.initFragment()
        setTitle(this.getContextString(R.string.device_choose_lang))
        setBackIconFunction {
            handleBack()
        }
        pushFragment(deviceLangFragment)
    }

    /**
     * Because super is not called, the back key does not finish the activity by itself.
     */
    override fun onBackPressed() {
        handleBack()
    }

    private fun handleBack() {
        deviceLangFragment.saveLanguage()
    }
}
