/*
 * Presenter contract adding refresh, whose flag asks to force an update.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface RefreshContract : BasePresenter {
    fun refresh(forceUpdate: Boolean)
}
