/*
 * Declares the device management screen: the presenter loads a device's version and unbinds the
 * device, and the view gets the version, an unbind success or an error text.
 */
package ai.ling.luka.app.unit.devicemanage

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.repo.entity.DeviceVersionEntity

interface DeviceManageContract {

    interface View : BaseView<Presenter> {
        fun showDeviceVersion(deviceVersion: DeviceVersionEntity)
        fun onUnbindSuccess()
        fun showError(errorMsg: String)
    }

    interface Presenter : BasePresenter {
        fun loadDeviceVersion(deviceId: String)
        fun unbindDevice(deviceId: String)
        fun start() = registerEventBus()
        fun stop() = unregisterEventBus()
    }
}
