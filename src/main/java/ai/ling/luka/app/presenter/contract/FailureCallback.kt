/*
 * Two-outcome callback: onSuccess carries no data, and onFailed carries the Throwable.
 */
package ai.ling.luka.app.presenter.contract

interface FailureCallback {
    fun onSuccess()
    fun onFailed(exception: Throwable)
}
