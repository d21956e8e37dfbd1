/*
 * Settings view under LifecycleContract15 reporting loading, error, empty, saved and failure
 * states.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView

interface SettingsView : BaseView<LifecycleContract15>, HintView {
    fun showSettingsLoading()
    fun showSettingsError(errorMsg: String)
    fun showSettingsEmpty()
    fun showSettingsSaved()
    fun showSettingsFailure(error: String)
}
