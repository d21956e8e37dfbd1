/*
 * Shows the reading report detail. Title-bar sharing becomes active only when setOnShareListener
 * is first called.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.activity.webview.ShareableFunctionalDomain
import ai.ling.luka.app.page.activity.webview.WebViewDefine
import ai.ling.luka.app.page.fragment.ReadingReportDetailFragment
import ai.ling.luka.app.widget.dialog.BottomShareDialog

/**
 * 阅读报告详情，标题栏可分享
 */
class ReadingReportDetailActivity : CoordinatorActivity() {

    /**
     * First access binds the domain to the title bar and makes the right button open the share
     * dialog. Until then, this class sets no share handler on that button.
     */
    private val shareDomain by lazy {
        ShareableFunctionalDomain(this, WebViewDefine.FunctionalType.SOCIAL_SHARED).also {
            it.bindView(getTitleBar())
            setOnRightClick { it.showShareDialog() }
        }
    }

    override fun start() {
        super.start()
        setTitle(getContextString(R.string.book_statistics_title))
        showFragment(ReadingReportDetailFragment())
    }

    /**
     * 选中分享渠道后交给页面分享
     */
    fun setOnShareListener(listener: (BottomShareDialog.ShareChannel) -> Unit) {
        shareDomain.setShareChannelListener(listener)
    }
}
