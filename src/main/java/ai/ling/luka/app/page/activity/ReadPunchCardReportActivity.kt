/*
 * Shows the reading clock-in report with a share action in the title bar. The first call to
 * setOnShareListener creates the share domain; that is what binds it to the title bar and wires
 * the right button.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.activity.webview.ShareableFunctionalDomain
import ai.ling.luka.app.page.activity.webview.WebViewDefine
import ai.ling.luka.app.page.fragment.ReadPunchCardReportFragment
import ai.ling.luka.app.widget.dialog.BottomShareDialog

/**
 * 阅读打卡报告（周报或每日记录），标题栏可分享
 */
open class ReadPunchCardReportActivity : CoordinatorActivity() {

    /**
     * Lazy: binding to the title bar and setting the right-button click happen only on first
     * access, which in this class is setOnShareListener.
     */
    private val shareDomain by lazy {
        ShareableFunctionalDomain(this, WebViewDefine.FunctionalType.SOCIAL_SHARED).also {
            it.bindView(getTitleBar())
            setOnRightClick { it.showShareDialog() }
        }
    }

    override fun start() {
        super.start()
        // The key_clock_in_totaldays extra fills the title format and defaults to 7 when absent.
        setTitle(getContextString(R.string.read_clock_day_share_head_title).format(intent.getIntExtra("key_clock_in_totaldays", 7)))
        showFragment(ReadPunchCardReportFragment())
    }

    /**
     * 选中分享渠道后交给页面分享
     */
    fun setOnShareListener(listener: (BottomShareDialog.ShareChannel) -> Unit) {
        shareDomain.setShareChannelListener(listener)
    }
}
