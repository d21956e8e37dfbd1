/*
 * Screen contract driven by SettingsView2 that switches among error, empty and content states.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView

interface TypedListView : BaseView<SettingsView2> {
    fun showError(errorMsg: String)
    fun showEmpty()
    fun showContent()
}
