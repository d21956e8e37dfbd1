/*
 * Presenter contract that adds showLoading and showContent to BasePresenter's own members.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface LifecycleContract13: BasePresenter {
    fun showLoading()
    fun showContent()
}
