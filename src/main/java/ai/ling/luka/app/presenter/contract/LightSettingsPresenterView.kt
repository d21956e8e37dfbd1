package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.DeviceLightBrightness
import ai.ling.luka.app.model.entity.ui.DeviceLightTurnOffSettings

interface LightSettingsPresenterView: BaseView<LightSettingsView> {
    /**
     * Takes the same two settings types as LightSettingsView.updateLightSettings, on the view side
     * of that pair.
     */
    fun showLightSettings(
        lightBrightnessSettings: DeviceLightBrightness,
        lightTurnOffSettings: DeviceLightTurnOffSettings
    )
    fun showLoading()
    fun showError(error: String)
}
