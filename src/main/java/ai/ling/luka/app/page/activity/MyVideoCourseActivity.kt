/*
 * Shows MyVideoCourseFragment full screen, with the title container hidden and a light status bar.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.page.fragment.MyVideoCourseFragment
import android.view.View
import android.view.ViewGroup
import statusbar.StatusBarHelper

class MyVideoCourseActivity : BaseActivity() {

    override fun start() {
        super.start()
        titleContainer().hide()

        showFragment(MyVideoCourseFragment())
    }

    override fun applyStatusBarPadding() {
        StatusBarHelper.setLightStatusBar(this, 0)

        val decorView = findViewById<View>(android.R.id.content) as? ViewGroup
        // Clearing fitsSystemWindows lets the fragment's content draw under the status bar instead
        // of being padded below it.
        decorView?.getChildAt(0)?.fitsSystemWindows = false
    }

}
