package ai.ling.luka.app.unit.login

import ai.ling.luka.app.base.BaseTransparentTitleActivity

class LoginActivity : BaseTransparentTitleActivity() {
    /**
     * Reapplies the light status bar on every resume, not only at creation.
     */
    override fun onResume() {
        super.onResume()
        setLightStatusBar(true)
    }

    override fun initPage() {
        super.initPage()
        // The fragment draws its own title bar and reaches under the status bar.
        setTitleBarVisible(false)
        setImmersiveStatusBar(true)
        addFragment(LoginFragment())
    }
}
