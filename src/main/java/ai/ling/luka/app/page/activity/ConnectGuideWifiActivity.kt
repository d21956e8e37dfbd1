/*
 * Shows the Wi-Fi connection guide, tints the back icon grey and closes itself once a
 * FinishWifiBindEvent arrives.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.base.BaseEvent
import ai.ling.luka.app.model.entity.event.FinishWifiBindEvent
import ai.ling.luka.app.page.fragment.ConnectGuideWifiFragment

import android.graphics.Color

class ConnectGuideWifiActivity : BaseActivity() {

    override fun start() {
        super.start()
        addConnectGuideWifiFragment()
        // The color string is ARGB, fully opaque.
        navigationBar().leftIcon.setColorFilter(Color.parseColor("#FFBABABA"))
    }

    private fun addConnectGuideWifiFragment() {
        val fragment = ConnectGuideWifiFragment()
        showFragment(fragment)
    }

    override fun onEvent(event: BaseEvent) {
        super.onEvent(event)
        when(event) {
            is FinishWifiBindEvent -> {
                finish()
            }
        }
    }
}
