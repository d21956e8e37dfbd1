/*
 * Links the device info screen to its presenter: the presenter reloads data, and the view either
 * shows the device info or shows an error.
 */
package ai.ling.luka.app.unit.deviceinfo

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.repo.ErrorEntity

interface DeviceInfoContract {

    interface DeviceInfoView : BaseView<DeviceInfoPresenter> {
        fun showDeviceInfo()
        fun showError(error: ErrorEntity)
    }

    interface DeviceInfoPresenter : BasePresenter {
        fun loadData()
        fun start() = registerEventBus()
        fun stop() = unregisterEventBus()
    }
}
