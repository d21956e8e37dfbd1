/*
 * Shows the splash screen with the title bar, light status bar, request progress box and activity
 * margins turned off. It then links a SplashFragment to a SplashPresenter and adds the fragment.
 */
package ai.ling.luka.app.unit.main

import ai.ling.luka.app.base.BaseTransparentTitleActivity

class SplashActivity : BaseTransparentTitleActivity() {
    companion object {
        /**
         * This is the intent extra key that callers use to mark a replay launch.
         */
        private val replayKey = "is_replay"
        fun getReplayKey() = replayKey
    }

    override fun isNeedShowTitleBar(): Boolean {
        return false
    }
    
    override fun isNeedSetStatusBarColorLight(): Boolean {
        return false
    }
    
    override fun isNeedShowHttpRequestProgressBox(): Boolean {
        return false
    }

    override fun isNeedSetActivityMargin(): Boolean {
        return false
    }
    
    override fun initPage() {
        super.initPage()
        isNeedFullScreen = true
        isNeedClearActivityWhenManualQuit = true

        val f = SplashFragment()
        // The fragment is told it was opened from another activity only when the replay extra is
        // true; a missing extra counts as false.
        f.setFromOtherActivity(intent.getBooleanExtra(SplashActivity.getReplayKey(), false))
        SplashPresenter(f)

        addFragment(f)
    }
    
}
