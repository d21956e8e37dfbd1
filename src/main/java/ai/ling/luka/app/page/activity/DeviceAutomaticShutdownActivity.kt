/*
 * Shows the automatic-shutdown settings fragment under its title, with the back button routed to
 * the standard back handling.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.DeviceAutomaticShutdownFragment

class DeviceAutomaticShutdownActivity: CoordinatorActivity() {

    private val fragment by lazy {
        DeviceAutomaticShutdownFragment()
    }

    override fun start() {
        super.start()

        setTitle(getContextString(this, R.string.device_auto_poweroff))
        setOnBackClick {
            onBackPressed()
        }
        showFragment(fragment)
    }
}
