package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.ClockInFragment

/**
 * 阅读打卡首页
 */
class ClockInHomeActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        setTitle(getContextString(R.string.sdk_clock_in_title))
        showFragment(ClockInFragment())
    }
}
