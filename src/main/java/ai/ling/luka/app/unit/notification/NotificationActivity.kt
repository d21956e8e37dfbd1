/*
 * Hosts the message list. It adds a NotificationFragment and sets the page title, and each
 * JpushEvent received through EventBus makes that fragment refresh.
 */
package ai.ling.luka.app.unit.notification

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.constant.JpushEvent
import ai.ling.luka.app.extension.string
import org.greenrobot.eventbus.Subscribe

class NotificationActivity : BaseActivity() {
    /**
     * This is nullable so that an event arriving before initPage is ignored.
     */
    private var fragment: NotificationFragment? = null

    override fun initPage() {
        super.initPage()
        addContentFragment()
        
        titleBar.setTitleText(string(R.string.message_title_message))
    }

    private fun addContentFragment() {
        fragment = NotificationFragment()
        addFragment(fragment!!)
    }

    @Subscribe
    fun onRecieveJpush(event: JpushEvent) {
        fragment?.let {
            it.startRefresh()
        }
    }
}
