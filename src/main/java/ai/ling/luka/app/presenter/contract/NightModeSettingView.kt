package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView

/**
 * Bound to NightModeView2, whose applyNightMode call leads to these callbacks.
 */
interface NightModeSettingView : BaseView<NightModeView2> {

    fun onNightModeChanged()

    fun showError(error: String)
}
