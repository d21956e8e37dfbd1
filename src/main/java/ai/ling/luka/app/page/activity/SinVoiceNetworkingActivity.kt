/*
 * Hosts the sound-wave networking fragment under a transparent title bar. The activity closes when
 * a FinishWifiBindEvent arrives, so the networking flow can end this screen from elsewhere.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.base.BaseEvent
import ai.ling.luka.app.model.entity.event.FinishWifiBindEvent
import ai.ling.luka.app.page.fragment.SinVoiceNetworkingFragment

/**
 * 声波配网：手机播放含 Wi-Fi 信息的声波，设备收听后联网并绑定
 */
class SinVoiceNetworkingActivity : BaseActivity() {

    override fun initContent() {
        setTitleBarTransparent(true)
        showFragment(SinVoiceNetworkingFragment())
    }

    override fun onEvent(event: BaseEvent) {
        // The base handling runs first for every event; only the finish event is handled here.
        super.onEvent(event)
        if (event is FinishWifiBindEvent) {
            finish()
        }
    }
}
