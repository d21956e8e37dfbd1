/*
 * Shows the guide for entering network-config mode under a transparent title bar.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.HowToEnterConfigNetworkStateFragment

class HowToEnterConfigNetworkStateActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        // The transparent title bar lets the fragment's content show behind it.
        setTitleBarTransparent(true)
        setTitle(getContextString(this, R.string.title_how_to_enter_config_mode))
        showFragment(HowToEnterConfigNetworkStateFragment())
    }
}
