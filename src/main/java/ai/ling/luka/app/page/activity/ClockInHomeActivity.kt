/*
 * Clock-in home page that shows ClockInFragment and can show a gift entry in the toolbar.
 */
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

    /**
     * 打卡活动入口：标题栏右侧的礼物图标
     */
    fun showActivityEntry() {
        // The toolbar menu is set up before the icon is assigned.
        setupToolbarMenu()
        titleBar.rightBtnIconRes = R.drawable.ic_read_clock_gift
    }

    /**
     * The entry's tap is the toolbar's right click.
     */
    fun setOnActivityEntryClick(onClick: () -> Unit) = setOnRightClick(onClick)
}
