/*
 * Shows the device light settings screen. It logs an entrance event, binds a light presenter to
 * the fragment, sets the title and pushes the fragment, and back presses submit settings instead
 * of finishing directly.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.DeviceLightSettingFragment
import ai.ling.luka.app.presenter.DeviceLightPresenter
import analytics.AnalysisManager

class DeviceLightSettingActivity : CoordinatorActivity() {

    private val fragment: DeviceLightSettingFragment by lazy { DeviceLightSettingFragment() }

    override fun initFragment() {
        super.initFragment()
        AnalysisManager.trackEvent(AnalysisEventPool2.DeviceControllerLightSetEntrance)
        initPresenter()
        setTitle(this.getContextString(R.string.device_led_set))
        setBackIconFunction { onBackPressed() }
        pushFragment(fragment)
    }

    /**
     * Reaching the lazy fragment here creates it before the push, and this class does not keep the
     * presenter instance.
     */
    private fun initPresenter() {
        DeviceLightPresenter(fragment)
    }

    override fun onBackPressed() {
        fragment.submitSettings()
    }
}
