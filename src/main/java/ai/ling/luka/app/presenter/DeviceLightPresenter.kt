/*
 * Reads and writes the robot's light brightness and turn-off settings for a
 * LightSettingsPresenterView. Reads come straight from data cached in AccountManager without a
 * request, while writes go through DeviceLightRepo and answer as an UPDATE_ROBOT_LIGHT event. The
 * view is nullable and cleared in onDestroy, so events that arrive afterwards are dropped by the
 * ?. calls.
 */
package ai.ling.luka.app.presenter

import account.AccountManager
import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.DeviceLightBrightness
import ai.ling.luka.app.model.entity.ui.DeviceLightTurnOffSettings
import ai.ling.luka.app.model.push.deviceLightInfo
import ai.ling.luka.app.model.repo.DeviceLightRepo
import ai.ling.luka.app.presenter.contract.LightSettingsPresenterView
import ai.ling.luka.app.presenter.contract.LightSettingsView
import org.greenrobot.eventbus.ThreadMode

class DeviceLightPresenter(private var view: LightSettingsPresenterView?) : LightSettingsView {

    init {
        view?.apply {
            setPresenter(this@DeviceLightPresenter)
        }
    }

    override fun updateLightSettings(
        deviceLightBrightness: DeviceLightBrightness,
        deviceLightTurnOffSettings: DeviceLightTurnOffSettings
    ) {
        DeviceLightRepo.updateDeviceLight(deviceLightBrightness, deviceLightTurnOffSettings)
    }

    override fun subscribe() {
        registerEventBus()
    }

    fun onDestroy() {
        unregisterEventBus()
        view = null
    }

    override fun loadLightSettings() {
        view?.run {
            // The device info is looked up for the current robotId; when either it or its
            // deviceLightInfo is null, a default DeviceLightBrightness() is shown instead.
            val deviceBaseInfo = AccountManager.getDeviceBaseInfo(
                AccountManager.robotId
            )
            val deviceLight: DeviceLightBrightness =
                deviceBaseInfo?.deviceLightInfo ?: DeviceLightBrightness()
            val turnOffSettings = AccountManager.getDeviceLightSettings()
            showLightSettings(deviceLight, turnOffSettings)
        }
    }

    /**
     * [EventType.UPDATE_ROBOT_LIGHT]
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateRobotSettingsResult(data: ResponseEvent<Boolean>) {
        if (data.eventType != EventType.UPDATE_ROBOT_LIGHT) {
            return
        }

        data.error?.let {
            view?.showError(it.message ?: "")
        } ?: run {
            // Any non-null payload counts, so a false result still calls showLoading; only a null
            // payload shows nothing.
            data.data?.let {
                view?.showLoading()
            }
        }
    }

}
