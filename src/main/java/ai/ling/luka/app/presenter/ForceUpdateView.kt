/*
 * Presenter contract with one action taking a forced-update flag.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.base.BasePresenter

interface ForceUpdateView : BasePresenter {
    fun checkForceUpdate(forceUpdate: Boolean)
}
