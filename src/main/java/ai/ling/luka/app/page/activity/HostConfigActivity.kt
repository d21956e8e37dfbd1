/*
 * Shows HostConfigFragment in full-screen mode.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.page.fragment.HostConfigFragment

class HostConfigActivity : BaseActivity() {
    private val hostConfigFragment by lazy { HostConfigFragment() }

    override fun start() {
        super.start()
        setFullScreen(true)
        showFragment(hostConfigFragment)
    }
}
