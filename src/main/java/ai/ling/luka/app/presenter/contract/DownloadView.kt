/*
 * Adds a loading call, error text and ScreenCallbacks' account checks to hints.
 */
package ai.ling.luka.app.presenter.contract

interface DownloadView: HintView, ScreenCallbacks {
    fun showLoading2()
    fun showError(errMsg: String)
}
