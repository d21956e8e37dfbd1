/*
 * Presenter contract that applies one NightMode; NightModeSettingView is bound to it.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.model.entity.ui.NightMode

interface NightModeSettingContract : BasePresenter {
    fun applyNightMode(nightMode: NightMode)
}
