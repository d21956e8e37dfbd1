/*
 * Hosts the device control fragment in a plain BaseActivity with no title setup.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.base.BaseEvent
import ai.ling.luka.app.model.entity.event.FinishWifiBindEvent
import ai.ling.luka.app.page.fragment.DeviceControlFragment

class DeviceControlActivity : BaseActivity() {

    private val deviceControlFragment: DeviceControlFragment by lazy { DeviceControlFragment() }

    override fun initFragment() {
        super.initFragment()
        pushFragment(deviceControlFragment)
    }

    /**
     * Every event goes to the base class first, then a FinishWifiBindEvent closes this screen, and
     * other events get no extra handling here.
     */
    override fun onEvent(event: BaseEvent) {
        super.onEvent(event)
        when (event) {
            is FinishWifiBindEvent -> {
                finish()
            }
        }
    }
}
