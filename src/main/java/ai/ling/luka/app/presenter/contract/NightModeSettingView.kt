package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView

/**
 * Bound to NightModeSettingContract, whose applyNightMode call leads to these callbacks.
 */
interface NightModeSettingView : BaseView<NightModeSettingContract> {

    fun onNightModeChanged()

    fun showError(error: String)
}
