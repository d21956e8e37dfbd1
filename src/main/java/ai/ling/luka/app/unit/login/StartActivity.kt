/*
 * Shows the start screen full screen with no title bar, hosting only a StartFragment.
 */
package ai.ling.luka.app.unit.login

import ai.ling.luka.app.base.BaseTransparentTitleActivity
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

class StartActivity : BaseTransparentTitleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The window settings come before super.onCreate because requestWindowFeature has no
        // effect once a content view exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
    }

    override fun initPage() {
        super.initPage()
        setTitleBarVisible(false)
        addFragment(StartFragment())
    }

}
