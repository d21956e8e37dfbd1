/*
 * Runs the QR-code Wi-Fi connect screen. initContent styles a transparent title bar, then creates
 * the fragment and its presenter and subscribes to two receiver streams from MessageManager.
 * Account-binding messages are turned into BindMessage objects for the presenter. Network-config
 * results post FinishWifiBindEvent, which onEvent answers by finishing the activity. Each stream
 * skips a value that was already stored before observing began.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.base.BaseEvent
import ai.ling.luka.app.model.entity.event.FinishWifiBindEvent
import ai.ling.luka.app.model.push.BindMessage
import ai.ling.luka.app.page.fragment.QrCodeWifiConnectFragment
import ai.ling.luka.app.presenter.QrCodeWifiConnectPresenter
import ai.ling.messenger.MessageManager
import ai.ling.lib.skel.extension.Logger2
import android.graphics.Color
import app.event.EventObserver

class QrCodeWifiConnectActivity : BaseActivity() {

    /**
     * Assigned in addFragment before either observer is registered, so the bind callback always
     * finds it initialized.
     */
    private lateinit var presenter: QrCodeWifiConnectPresenter

    private fun addFragment() {
        QrCodeWifiConnectFragment().also {
            presenter = QrCodeWifiConnectPresenter(it)
            loadFragment(it)
        }

        MessageManager.instance.receiver.also { m ->
            val dropInitMsg = m.getAccountBinding().value != null
            m.getAccountBinding().observe(this, EventObserver(if (dropInitMsg) 1 else 0) {
                presenter.onBindMessage(BindMessage().apply {
                    this.code = it.code.code
                    this.message = it.message
                })
            })

            // A value already present when observing starts is skipped once
            val filterFirst = m.getConfigNetworkResult().value != null
            // Example: if a result is already stored when observing starts, filterFirst is true.
            // The value delivered on subscribe only sets handledFirst, and the next result posts
            // the finish event.
            var handledFirst = false
            m.getConfigNetworkResult().observe(this) {
                if (!filterFirst) {
                    Logger2.log("Config network succeed")
                    FinishWifiBindEvent().post()
                } else {
                    if (handledFirst) {
                        Logger2.log("Config network succeed")
                        FinishWifiBindEvent().post()
                    }
                    handledFirst = true
                }
            }
        }
    }

    // region Overrides
    override fun initContent() {
        setTitleBarTransparent(true)
        getTitleBar().setLeftBtnIconRes(R.drawable.ic_nav_cancel)
        addFragment()
        getTitleBar().leftIcon.setColorFilter(Color.parseColor("#FFBABABA"))
    }

    override fun onEvent(e: BaseEvent) {
        super.onEvent(e)
        if (e is FinishWifiBindEvent) { finish() }
    }
}
