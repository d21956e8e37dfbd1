/*
 * Shows ChooseDeviceStateFragment for QR code networking.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.page.fragment.ChooseDeviceStateFragment

/**
 * 二维码配网：设备当前状态的选择
 */
class ChooseDeviceStateActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        showFragment(ChooseDeviceStateFragment())
    }
}
