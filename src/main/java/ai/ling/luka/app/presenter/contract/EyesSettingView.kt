/*
 * Shows an EyesSetting or its empty state; its presenter type is RoleView.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.EyesSetting

interface EyesSettingView: BaseView<RoleView>, HintView {
    fun showEyesSetting(eyesSetting: EyesSetting)
    fun showEyesSettingEmpty()
}
