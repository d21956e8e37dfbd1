/*
 * Shows the video course fragment under a title bar whose text comes from the guide string
 * resource, creating a new fragment on each start() call.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.VideoCourseFragment

class VideoCourseActivity : BaseActivity() {

    override fun start() {
        super.start()
        getTitleBar().setTitleText(getContextString(R.string.app_SysExp_naming_naming_title_mine_guide))
        baseAddFragment(VideoCourseFragment())
    }
}
