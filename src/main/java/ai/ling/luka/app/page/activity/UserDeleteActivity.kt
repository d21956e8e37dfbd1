/*
 * Hosts the account-deletion fragment, created lazily on first use and added once when start()
 * runs.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.page.fragment.UserDeleteFragment

class UserDeleteActivity : BaseActivity() {

    private val userDeleteFragment by lazy { UserDeleteFragment() }

    override fun start() {
        super.start()

        addFragment(userDeleteFragment)
    }
}
