/*
 * Presenter contract that adds one call, finishView, to BasePresenter's members.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface ActivityContract: BasePresenter {
    fun finishView()
}
