/*
 * Presenter contract for light settings and the presenter type of LightSettingsPresenterView; one
 * call loads the settings, and the other updates brightness and turn-off settings as a pair.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.model.entity.ui.DeviceLightBrightness
import ai.ling.luka.app.model.entity.ui.DeviceLightTurnOffSettings

interface LightSettingsView: BasePresenter {
    fun loadLightSettings()
    fun updateLightSettings(
        deviceLightBrightness: DeviceLightBrightness,
        deviceLightTurnOffSettings: DeviceLightTurnOffSettings
    )
}
