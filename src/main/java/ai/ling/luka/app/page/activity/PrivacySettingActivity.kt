/*
 * Shows privacy settings: after the base initContent runs, the localized title is set and the
 * fragment, created lazily on its first use there, is loaded through loadFragment.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.PrivacySettingFragment

class PrivacySettingActivity : CoordinatorActivity() {

    // region Properties

    private val fragment: PrivacySettingFragment by lazy {
        PrivacySettingFragment()
    }

    // endregion

    // region Overrides

    override fun initContent() {
        super.initContent()
        setTitle(getContextString(this, R.string.privacy_settings))
        loadFragment(fragment)
    }

    // endregion

}
