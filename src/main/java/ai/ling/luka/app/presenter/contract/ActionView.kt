/*
 * Two callbacks for reporting that an action was confirmed or cancelled.
 */
package ai.ling.luka.app.presenter.contract

interface ActionView {
    fun onActionConfirm()
    fun onActionCancel()
}
