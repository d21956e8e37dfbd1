package ai.ling.luka.app.unit.login

import ai.ling.luka.app.base.BaseTransparentTitleActivity

class LoginActivity : BaseTransparentTitleActivity() {
    /**
     * Reapplies the light status bar on every resume, not only at creation, whenever it is flagged
     * light.
     */
    override fun onResume() {
        super.onResume()
        if (isStatusBarColorLight()) {
            setStatusBarColorLight()
        }
    }

    override fun isNeedSetStatusBarColorLight(): Boolean {
        return true
    }

    override fun isNeedSetActivityMargin(): Boolean {
        return false
    }

    override fun preLoad() {
        super.preLoad()
        addFragment(LoginFragment())
    }
}
